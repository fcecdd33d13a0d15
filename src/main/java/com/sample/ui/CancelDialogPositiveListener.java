/*
 * Confirm button of the cancel-order dialog. It asks the server to cancel the order by its order
 * number and shows a progress HUD. The detail fragment's orderChangedCallback handles the reply.
 */
package com.sample.ui;

import android.content.DialogInterface;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;

class CancelDialogPositiveListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener owner;

    CancelDialogPositiveListener(CancelOrderClickListener listener){
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ApiManager.getInstance().userOrderApi.cancelOrder(owner.holder.orderDetail.orderNo, null, owner.holder.orderDetail.orderChangedCallback);
        SVProgressHUD.show(owner.holder.orderDetail.getContext());
    }
}
