/*
 * Negative-button handler for the coupon dialog; it runs no code, so the login response is not
 * saved.
 */
package com.sample.ui;

import android.content.DialogInterface;

class CouponDialogCancelListener implements DialogInterface.OnClickListener {
    final CouponLoginListener owner;

    CouponDialogCancelListener(CouponLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
