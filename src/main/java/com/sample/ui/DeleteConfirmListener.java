/*
 * Positive-button listener for the delete-order dialog. It asks the order API to delete the
 * captured order by its order_no, sends the reply to the fragment's deleteCallback and shows a
 * loading HUD.
 */
package com.sample.ui;

import android.content.DialogInterface;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    final DeleteOrderClickListener owner;
    final OrderListItem orderItem;

    DeleteConfirmListener(DeleteOrderClickListener owner, OrderListItem orderItem)
    {
        this.owner = owner;
        this.orderItem = orderItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ApiManager.getInstance().userOrderApi.deleteOrder(orderItem.order_no,
                null, owner.fragment.deleteCallback);
        // The HUD stays up until the result callback dismisses it.
        com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(owner.fragment.getContext(),
                owner.fragment.getString(R.string.loading));
    }
}
