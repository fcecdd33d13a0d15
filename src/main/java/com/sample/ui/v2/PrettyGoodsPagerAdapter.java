/*
 * Pager adapter with one page per category. Page 0 shows the home list built from fragment.home,
 * and each other page shows the list for the category at that index.
 */
package com.sample.ui.v2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class PrettyGoodsPagerAdapter extends FragmentPagerAdapter {
    final FragmentPrettyGoods fragment;

    public PrettyGoodsPagerAdapter(FragmentPrettyGoods fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        in.srain.cube.util.CLog.d("test", "getItem:%s", position);
        // The modulo keeps the index inside the category list; since getCount equals its size, the
        // index equals position.
        return position == 0 ? FragmentPrettyGoodsHomeList.newInstance(fragment.home) :
                FragmentPrettyGoodsList.newInstance(fragment.categories.get(position % fragment.categories.size()));
    }

    @Override
    public int getCount() {
        return fragment.categories.size();
    }
}
