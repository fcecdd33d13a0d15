/*
 * Negative button of the delete-order confirmation. The click does nothing, so the order is kept.
 */
package com.sample.ui;

import android.content.DialogInterface;

class DeleteDialogNegativeListener implements DialogInterface.OnClickListener {
    final OrderPayBarHolder owner;

    DeleteDialogNegativeListener(OrderPayBarHolder holder){
        this.owner = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
