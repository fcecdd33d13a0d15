/*
 * Supplies the guide activity's pager with a fixed list of guide fragments, one page per list
 * entry, in list order.
 */
package com.sample.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

class GuidePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The list comes from a raw ArrayList in the constructor, so each element must be a
     * FragmentGuide, or getItem fails with ClassCastException.
     */
    private final ArrayList<FragmentGuide> fragments;
    final ActivityGuide guide;

    public GuidePagerAdapter(ActivityGuide activityGuide, FragmentManager fm, ArrayList fragmentguides) {
        super(fm);
        guide = activityGuide;
        fragments = fragmentguides;
    }

    /**
     * The empty override keeps pages attached instead of letting the base adapter remove them and
     * save their state when they leave the window.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
