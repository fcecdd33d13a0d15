/*
 * Confirm button of the refund dialog. It sends a refund request for the fragment's order number
 * and shows a progress HUD. The fragment's orderChangedCallback handles the reply, as it does for
 * cancellation.
 */
package com.sample.ui;

import android.content.DialogInterface;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;

class RefundDialogPositiveListener implements DialogInterface.OnClickListener {
    final RefundClickListener owner;

    RefundDialogPositiveListener(RefundClickListener listener){
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiManager.getInstance().userOrderApi.refundOrder(owner.holder.orderDetail.orderNo, null, owner.holder.orderDetail.orderChangedCallback);
        SVProgressHUD.show(owner.holder.orderDetail.getContext());
    }
}
