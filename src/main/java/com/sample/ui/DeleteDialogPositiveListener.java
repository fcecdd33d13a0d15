/*
 * Confirm button of the delete-order dialog. It sends a delete request for the fragment's order
 * number and shows a progress HUD; the fragment's deleteCallback receives the reply.
 */
package com.sample.ui;

import android.content.DialogInterface;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;

class DeleteDialogPositiveListener implements DialogInterface.OnClickListener {
    final OrderPayBarHolder owner;

    DeleteDialogPositiveListener(OrderPayBarHolder holder){
        this.owner = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiManager.getInstance().userOrderApi.deleteOrder(owner.orderDetail.orderNo, null, owner.orderDetail.deleteCallback);
        SVProgressHUD.show(owner.orderDetail.getContext());
    }
}
