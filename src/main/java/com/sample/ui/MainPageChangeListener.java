/*
 * Updates the bottom tab bar when the main pager changes page. The new page's label and icon
 * switch to the selected look, the previous tab reverts to normal, and then the fragment's
 * selectedIndex is set to the new page.
 */
package com.sample.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

	/**@category 页面滚动状态改变*/
	@Override
	public void onPageScrollStateChanged(int state) { }

	/**@category 页面滚动处理*/
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

	final FragmentMainpage mainpage;

	MainPageChangeListener(FragmentMainpage mainpage) {
		this.mainpage = mainpage;
	}

	/**
	 * @category 页面切换
	 */
	@Override
	public void onPageSelected(int pos) {
		TextView label;
		ImageView icon;
		label = mainpage.labelViews.get(pos);
		label.setTextColor(mainpage.getResources().getColor(R.color.home_selected));

		icon = mainpage.iconViews.get(pos);
		icon.setImageResource(mainpage.selectedIcons.get(pos));

		// The old tab is reset after the new one is highlighted, using selectedIndex before it is
		// overwritten. If the current page is selected again, it therefore ends up in the normal
		// look.
		label = mainpage.labelViews.get(mainpage.selectedIndex);
		label.setTextColor(mainpage.getResources().getColor(R.color.font_99));
		icon = mainpage.iconViews.get(mainpage.selectedIndex);
		icon.setImageResource(mainpage.normalIcons.get(mainpage.selectedIndex));
		
		mainpage.selectedIndex = pos;
	}
}
