/*
 * Updates the guide screen's three page indicator dots when the pager settles on a page. The
 * selected page's dot gets drawable w1 and the other two get w2, and all three are made visible
 * each time. Scroll progress and scroll state changes are ignored.
 */
package com.sample.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.qx.starenjoyplus.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityGuide guide;

    GuidePageChangeListener(ActivityGuide activityGuide) {
        this.guide = activityGuide;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 to 2 are handled; for example, selecting position 1 gives the dots w2,
        // w1, w2. Any other position leaves the dots unchanged.
        switch (position) {
            case 0:
                guide.dot1.setVisibility(View.VISIBLE);
                guide.dot2.setVisibility(View.VISIBLE);
                guide.dot3.setVisibility(View.VISIBLE);
                guide.dot1.setImageResource(R.drawable.w1);
                guide.dot2.setImageResource(R.drawable.w2);
                guide.dot3.setImageResource(R.drawable.w2);
                break;
            case 1:
                guide.dot1.setVisibility(View.VISIBLE);
                guide.dot2.setVisibility(View.VISIBLE);
                guide.dot3.setVisibility(View.VISIBLE);
                guide.dot1.setImageResource(R.drawable.w2);
                guide.dot2.setImageResource(R.drawable.w1);
                guide.dot3.setImageResource(R.drawable.w2);
                break;
            case 2:
                guide.dot1.setVisibility(View.VISIBLE);
                guide.dot2.setVisibility(View.VISIBLE);
                guide.dot3.setVisibility(View.VISIBLE);
                guide.dot1.setImageResource(R.drawable.w2);
                guide.dot2.setImageResource(R.drawable.w2);
                guide.dot3.setImageResource(R.drawable.w1);
                break;
        }
    }

}
