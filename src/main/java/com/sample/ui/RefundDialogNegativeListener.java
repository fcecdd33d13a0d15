/*
 * Negative button of the refund confirmation dialog. Its click does nothing, so no refund request
 * is sent.
 */
package com.sample.ui;

import android.content.DialogInterface;

class RefundDialogNegativeListener implements DialogInterface.OnClickListener {
    final RefundClickListener owner;

    RefundDialogNegativeListener(RefundClickListener listener){
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
