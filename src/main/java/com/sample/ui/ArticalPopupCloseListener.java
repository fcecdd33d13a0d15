/*
 * Closes the fragment's share popup when the popup reports confirmation, and does nothing else.
 */
package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

class ArticalPopupCloseListener implements ConfirmCallback {
    final FragmentArticaldetail fragment;

    ArticalPopupCloseListener(FragmentArticaldetail detail) {
        fragment = detail;
    }

    @Override
    public void onConfirm() {
        fragment.sharePopup.dismiss();
    }
}
