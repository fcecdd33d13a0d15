/*
 * Confirm handler of the check-in popup: it opens the points screen, then dismisses the popup held
 * on the main page fragment.
 */
package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

class MainPagePopupCloseListener implements ConfirmCallback {
    final MainPageCheckinListener parent;

    MainPagePopupCloseListener(MainPageCheckinListener checkinListener) {
        this.parent = checkinListener;
    }

    @Override
    public void onConfirm() {
        parent.fragment.getContext().pushFragmentToBackStack(FragmentMyPoints.class, null);
        parent.fragment.popup.dismiss();
    }
}
