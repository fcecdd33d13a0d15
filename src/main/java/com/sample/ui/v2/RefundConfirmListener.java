/*
 * Positive-button handler of the refund dialog: it calls refundOrder for the captured order number
 * with the fragment's refundCallback, reaching the fragment through the parent click listener,
 * then shows a loading HUD.
 */
package com.sample.ui.v2;

import android.content.DialogInterface;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

class RefundConfirmListener implements DialogInterface.OnClickListener {
    final RefundClickListener parent;
    final OrderListItem item;

    RefundConfirmListener(RefundClickListener parent, OrderListItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // 退款
        ApiManager.getInstance().userOrderApi.refundOrder(item.order_no, null, parent.fragment.refundCallback);
        SVProgressHUD.showWithStatus(parent.fragment.getContext(), parent.fragment.getString(R.string.loading));
    }
}
