package com.sample.ui;

import android.content.DialogInterface;

class RefundCancelListener implements DialogInterface.OnClickListener
{
    final RefundClickListener2 owner;
    RefundCancelListener(RefundClickListener2 owner1)
    {
        owner = owner1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {

    }
}
