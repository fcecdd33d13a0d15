/*
 * Dismisses the share popup on any touch it receives and returns false, so the event is not
 * consumed.
 */
package com.sample.ui.popup;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchListener implements View.OnTouchListener {
    final SharePopup owner;

    ShareTouchListener(SharePopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.dismiss();
        return false;
    }
}
