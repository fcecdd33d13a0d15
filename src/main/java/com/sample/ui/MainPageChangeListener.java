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
		TextView tv_selected;
		ImageView iv_selected;
		tv_selected = mainpage.labelViews.get(pos);
		tv_selected.setTextColor(mainpage.getResources().getColor(R.color.home_selected));

		iv_selected = mainpage.iconViews.get(pos);
		iv_selected.setImageResource(mainpage.selectedIcons.get(pos));

		tv_selected = mainpage.labelViews.get(mainpage.selectedIndex);
		tv_selected.setTextColor(mainpage.getResources().getColor(R.color.font_99));
		iv_selected = mainpage.iconViews.get(mainpage.selectedIndex);
		iv_selected.setImageResource(mainpage.normalIcons.get(mainpage.selectedIndex));
		
		mainpage.selectedIndex = pos;
	}
}
