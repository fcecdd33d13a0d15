/*
 * Positive-button listener for the refund dialog. It sends refundOrder for the captured order's
 * order_no, routes the reply to the fragment's refundCallback and shows a loading HUD.
 */
package com.sample.ui;

import android.content.DialogInterface;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

class RefundConfirmListener implements DialogInterface.OnClickListener
{
    final RefundClickListener2 owner;
    final OrderListItem orderItem;

    RefundConfirmListener(RefundClickListener2 owner, OrderListItem orderItem)
    {
        this.owner = owner;
        this.orderItem = orderItem;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        ApiManager.getInstance().userOrderApi.refundOrder(orderItem.order_no,
                null, owner.fragment.refundCallback);
        // The HUD stays up until the result callback dismisses it.
        com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(owner.fragment.getContext(),
                owner.fragment.getString(R.string.loading));

    }
}
