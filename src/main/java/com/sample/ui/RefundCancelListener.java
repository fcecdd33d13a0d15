/*
 * Negative-button listener for the refund dialog; AlertDialog closes itself after the click, so no
 * refund request is sent.
 */
package com.sample.ui;

import android.content.DialogInterface;

class RefundCancelListener implements DialogInterface.OnClickListener
{
    final RefundClickListener2 owner;
    RefundCancelListener(RefundClickListener2 owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {

    }
}
