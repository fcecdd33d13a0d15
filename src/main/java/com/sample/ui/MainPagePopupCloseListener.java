package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

class MainPagePopupCloseListener implements ConfirmCallback {
    final MainPageCheckinListener parent;

    MainPagePopupCloseListener(MainPageCheckinListener outer) {
        this.parent = outer;
    }

    @Override
    public void onConfirm() {
        parent.fragment.getContext().pushFragmentToBackStack(FragmentMyPoints.class, null);
        parent.fragment.popup.dismiss();
    }
}
