/*
 * Negative-button listener for the delete-order dialog; AlertDialog closes itself after the click,
 * so no request is sent.
 */
package com.sample.ui;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener
{
    final DeleteOrderClickListener owner;
    DeleteCancelListener(DeleteOrderClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

    }
}
