/*
 * Passes every touch on the article scroll view to the fragment's scroll tracking. When the finger
 * lifts, it starts the scroll handler's polling loop so the tracking follows any fling.
 */
package com.sample.ui;

import android.view.MotionEvent;
import android.view.View;

class ArticalScrollTouchListener implements View.OnTouchListener {
    final FragmentArticaldetail fragment;

    ArticalScrollTouchListener(FragmentArticaldetail detail) {
        fragment = detail;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.setScrollY(fragment.scrollView.getScrollY());
        switch (event.getAction()) {
            // 抬起
            case MotionEvent.ACTION_UP:
                fragment.handler.sendMessageDelayed(fragment.handler.obtainMessage(), 5);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls normally.
        return false;
    }
}
