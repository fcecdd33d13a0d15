/*
 * Negative button of the cancel-order confirmation dialog. Its click does nothing beyond the
 * dialog's own dismissal, so the order is left as it was.
 */
package com.sample.ui;

import android.content.DialogInterface;

class CancelDialogNegativeListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener owner;

    CancelDialogNegativeListener(CancelOrderClickListener listener){
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
