/*
 * Handles the cancel-order button by opening a confirmation dialog. Only the positive button goes
 * on to send a cancel request; the negative one leaves the order unchanged.
 */
package com.sample.ui;

import android.app.AlertDialog;
import android.view.View;

import com.qx.starenjoyplus.R;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderActionsHolder holder;

    CancelOrderClickListener(OrderActionsHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Both dialog listeners get this listener, so they reach the order through its holder
        // field.
        new AlertDialog.Builder(holder.orderDetail.getActivity())
                .setTitle(holder.orderDetail.getString(R.string.confirm_order_cancel))
                .setPositiveButton(holder.orderDetail.getString(R.string.ok),
                        new CancelDialogPositiveListener(this))
                .setNegativeButton(holder.orderDetail.getString(R.string.cancel),
                        new CancelDialogNegativeListener(this)).show();
    }
}
