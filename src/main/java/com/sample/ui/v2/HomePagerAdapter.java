/*
 * Supplies the three pages of FragmentHome's pager. Each page is a FragmentHomeNewest created with
 * its position as the argument, and each new instance is stored in the matching tabFragment field
 * so FragmentHome can reach it.
 */
package com.sample.ui.v2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HomePagerAdapter extends FragmentPagerAdapter {
	final FragmentHome home;

	public HomePagerAdapter(FragmentHome home, FragmentManager fm) {
		super(fm);
		this.home = home;
	}

	@Override
	public int getCount() {
		// The count is fixed; positions 0 to 2 match the switch below.
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for
		// that position, so the tabFragment fields are set at those moments.
		Fragment fragment = null;
		switch (position) {
		case 0:
			home.tabFragment1 = FragmentHomeNewest.newInstance(0);
			fragment = home.tabFragment1;
			break;
		case 1:
			home.tabFragment2 = FragmentHomeNewest.newInstance(1);
			fragment = home.tabFragment2;
			break;
		case 2:
			home.tabFragment3 = FragmentHomeNewest.newInstance(2);
			fragment = home.tabFragment3;
			break;
		}
		return fragment;
	}

}
