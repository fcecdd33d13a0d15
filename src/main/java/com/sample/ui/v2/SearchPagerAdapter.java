/*
 * Supplies the pages of FragmentSearch0's view pager. Position 0 gets a new FragmentSearch0_1 and
 * every other position a new FragmentSearch0_2. The page count follows the fragment's tab list, so
 * any tab past the second also gets a FragmentSearch0_2.
 */
package com.sample.ui.v2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.srain.cube.util.CLog;

class SearchPagerAdapter extends FragmentPagerAdapter {

    final FragmentSearch0 searchFragment;

    public SearchPagerAdapter(FragmentSearch0 fragment, FragmentManager fm) {
        super(fm);
        searchFragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        CLog.d("test", "getItem:%s", position);
        if (position == 0) {
            return FragmentSearch0_1.newInstance();
        } else {
            return FragmentSearch0_2.newInstance();
        }
    }

    @Override
    public int getCount() {
        return searchFragment.tabs.size();
    }

}
