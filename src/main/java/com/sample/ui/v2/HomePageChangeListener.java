/*
 * Keeps FragmentHome's tabs in step with its ViewPager by passing each newly selected page index
 * to selectTab. Scroll callbacks do nothing.
 */
package com.sample.ui.v2;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
	
	final FragmentHome home;
	
	HomePageChangeListener(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The page index is passed unchanged as the tab index.
		home.selectTab(position);
	}

}
