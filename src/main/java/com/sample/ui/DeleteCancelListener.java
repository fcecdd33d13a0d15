package com.sample.ui;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener
{
    final DeleteOrderClickListener owner;
    DeleteCancelListener(DeleteOrderClickListener owner1)
    {
        owner = owner1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {

    }
}
