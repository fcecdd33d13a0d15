package com.sample.ui;

import android.content.DialogInterface;

class CouponDialogCancelListener implements DialogInterface.OnClickListener {
    final CouponLoginListener owner;

    CouponDialogCancelListener(CouponLoginListener outer) {
        this.owner = outer;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }
}
