/*
 * Forwards a confirm click to the owning popup's ConfirmCallback and does not dismiss the popup.
 */
package com.sample.ui.popup;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {

    final AddressDeletePopup owner;

    DeleteConfirmListener(AddressDeletePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.callback.onConfirm();
    }

}
