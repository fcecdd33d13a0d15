/*
 * Supplies one FragmentOrder2List page for each entry in the order fragment's tabs list, built
 * from the tab info at that position.
 */
package com.sample.ui.v2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class OrderPagerAdapter extends FragmentPagerAdapter {
	// class members

	// ---------------------------------------------

	final FragmentOrder2 order;

	public OrderPagerAdapter(FragmentOrder2 order,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.order = order;
	}

	@Override
	public Fragment getItem(int position) {
		in.srain.cube.util.CLog.d("test", "getItem:%s", position);
		// Because getCount equals tabs.size(), positions are already in range and the modulo
		// leaves them unchanged.
		return FragmentOrder2List.newInstance(order.tabs.get(position
				% order.tabs.size()));
	}

	@Override
	public int getCount() {
		return order.tabs.size();
	}
}
