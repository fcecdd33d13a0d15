package com.sample.ui;

import android.content.DialogInterface;

class CouponDialogCancelListener implements DialogInterface.OnClickListener {
    final CouponLoginListener dialog;

    CouponDialogCancelListener(CouponLoginListener outer) {
        this.dialog = outer;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }
}
