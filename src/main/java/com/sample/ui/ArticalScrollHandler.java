/*
 * Polls the scroll position every 5 ms after a touch ends, until it stops changing, and then
 * schedules the fragment's delayed task for 500 ms later. Each pass reports the current position
 * to the fragment.
 */
package com.sample.ui;

import android.os.Handler;
import android.os.Message;

class ArticalScrollHandler extends Handler {

    int lastScrollY = -1;
    final FragmentArticaldetail fragment;

    ArticalScrollHandler(FragmentArticaldetail detail) {
        fragment = detail;
    }

    @Override
    public void handleMessage(Message msg) {
        int scrollY = fragment.scrollView.getScrollY();
        // While the view is still moving, remember this position and poll again; for example,
        // positions 300, 340, 340 end the polling on the third message.
        if (lastScrollY != scrollY) {
            lastScrollY = scrollY;
            fragment.handler.sendMessageDelayed(fragment.handler.obtainMessage(), 5);
        } else {
            // Removing first means only one delayed task is pending, even when scrolling stops
            // several times in a row.
            fragment.handler.removeCallbacks(fragment.delayedTask);
            fragment.handler.postDelayed(fragment.delayedTask, 500);
        }
        fragment.setScrollY(scrollY);
    }
}
