/*
 * Confirm callback that closes the category share popup by reaching the fragment through the
 * listener that created it.
 */
package com.sample.ui.v2;

import com.sample.ui.popup.ConfirmCallback;

class PopupCloseCallback implements ConfirmCallback {

    final PopupClickListener popupListener;

    PopupCloseCallback(PopupClickListener popupListener){
        this.popupListener = popupListener;
    }

    @Override
    public void onConfirm() {
        // Assumes the popup exists, which holds because PopupClickListener builds it before
        // passing this callback.
        popupListener.fragment.popup.dismiss();
    }
}
