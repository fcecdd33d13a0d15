/*
 * Handles the refund button by opening a confirmation dialog. Only its positive button sends a
 * refund request; the negative button leaves the order unchanged. Both dialog listeners get this
 * listener to reach the order holder.
 */
package com.sample.ui;

import android.app.AlertDialog;
import android.view.View;

import com.qx.starenjoyplus.R;

class RefundClickListener implements View.OnClickListener {
    final OrderActionsHolder holder;

    RefundClickListener(OrderActionsHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(holder.orderDetail.getActivity())
                .setTitle(holder.orderDetail.getString(R.string.confirm_order_tuikuan))
                .setPositiveButton(holder.orderDetail.getString(R.string.ok),
                        new RefundDialogPositiveListener(this))
                .setNegativeButton(holder.orderDetail.getString(R.string.cancel),
                        new RefundDialogNegativeListener(this)).show();
    }
}
