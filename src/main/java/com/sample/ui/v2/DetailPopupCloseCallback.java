/*
 * Confirm callback for the goods detail share popup that closes the fragment's sharePopup when
 * confirmed.
 */
package com.sample.ui.v2;

import com.sample.ui.popup.ConfirmCallback;

class DetailPopupCloseCallback implements ConfirmCallback {
   final FragmentGoodsDetail2 fragment;

    DetailPopupCloseCallback(FragmentGoodsDetail2 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.sharePopup.dismiss();
    }
}
