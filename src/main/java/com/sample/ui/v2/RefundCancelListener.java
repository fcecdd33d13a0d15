/*
 * Negative-button handler of the refund confirmation dialog; it does nothing, so no refund is
 * requested.
 */
package com.sample.ui.v2;

import android.content.DialogInterface;

class RefundCancelListener implements DialogInterface.OnClickListener {
    final RefundClickListener parent;

    RefundCancelListener(RefundClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}
