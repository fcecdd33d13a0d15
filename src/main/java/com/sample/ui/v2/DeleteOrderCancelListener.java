/*
 * Negative-button handler of the delete confirmation dialog; its onClick does nothing, so no
 * delete request is sent.
 */
package com.sample.ui.v2;

import android.content.DialogInterface;

class DeleteOrderCancelListener implements DialogInterface.OnClickListener {
    final DeleteOrderClickListener parent;

    DeleteOrderCancelListener(DeleteOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}
