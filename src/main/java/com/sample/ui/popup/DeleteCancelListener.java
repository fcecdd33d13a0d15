/*
 * Dismisses the owning address-delete popup; its dismiss listener then restores the activity
 * window alpha.
 */
package com.sample.ui.popup;

import android.view.View;

class DeleteCancelListener implements View.OnClickListener {

    final AddressDeletePopup owner;

    DeleteCancelListener(AddressDeletePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }

}
