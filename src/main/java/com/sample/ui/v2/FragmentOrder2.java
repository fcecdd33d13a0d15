/*
 * Shows the user's orders split by status in a tabbed pager. onEnter stores the index of the tab
 * to open first. onViewCreated builds one OrderTabInfo per entry of the order_tabs string array,
 * then hands this fragment to the pager adapter and the tab indicator, which share the tabs list.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.views.pager.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

// 我的订单：按状态分标签
public class FragmentOrder2 extends CubeFragment {
	List<OrderTabInfo> tabs = new ArrayList<OrderTabInfo>();
	int focusIndex;

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		// data must be a non-null Integer: null fails on unboxing and any other type throws
		// ClassCastException.
		focusIndex = (Integer) data;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order2, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.mine_order);
		view.findViewById(R.id.ll_back).setOnClickListener(new OrderBackClickListener(this));
		String[] names = getResources().getStringArray(R.array.order_tabs);
		for (int n = 0; n < names.length; n++) {
			OrderTabInfo tab = new OrderTabInfo();
			tab.name = names[n];
			// The id is the name's position, so the third name gets id 2; FragmentOrder2List sends
			// this id to getOrders to choose which orders it shows.
			tab.id = n;
			tabs.add(tab);
		}
		ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
		pager.setAdapter(new OrderPagerAdapter(this, getContext().getSupportFragmentManager()));
		TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.indicator);
		indicator.setViewHolderCreator(new OrderTabFactory(this));
		indicator.setViewPager(pager, focusIndex);
	}
}
