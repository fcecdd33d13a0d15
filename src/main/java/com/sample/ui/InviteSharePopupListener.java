/*
 * Confirm callback for the invite share popup; confirming dismisses the fragment's sharePopup.
 */
package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

class InviteSharePopupListener implements ConfirmCallback {

    final FragmentInvitecodeShare share;

    InviteSharePopupListener(FragmentInvitecodeShare share) {
        this.share = share;
    }

    @Override
    public void onConfirm() {
        share.sharePopup.dismiss();
    }
}
