/*
 * One tab view in the order tab strip. createView inflates the tab layout and keeps its title and
 * indicator views. updateView then shows the tab's name from the fragment's tabs and marks
 * selection with dark text and a visible indicator.
 */
package com.sample.ui.v2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class OrderTabItem extends in.srain.cube.views.pager.TabPageIndicator.ViewHolderBase {
	// class members
	private TextView titleView;
	private View selectedIndicator;

	private final int selectedColor = Color
			.parseColor("#2D2D2D");
	private final int unselectedColor = Color
			.parseColor("#A6A6A6");

	//---------------------------------------------

	final FragmentOrder2 order;

	OrderTabItem(FragmentOrder2 order) {
		this.order = order;
	}

	@Override
	public View createView(LayoutInflater inflater, int itemPosition) {
		// Inflated with a null parent, so the layout root's own layout parameters are not applied
		// here.
		View menuView = inflater.inflate(
				R.layout.activity_prettygoods_tabs_item, null);
		titleView = (TextView) menuView
				.findViewById(R.id.tv_ht_bimai_cat_item_title);
		selectedIndicator = menuView
				.findViewById(R.id.tv_ht_bimai_cat_item_selected);

		return menuView;
	}

	@Override
	public void updateView(int itemPosition, boolean selected) {
		// Uses the views found in createView, so createView must run before this method.
		titleView.setText(order.tabs.get(itemPosition
				% order.tabs.size()).name);
		if (selected) {
			titleView.setTextColor(selectedColor);
			selectedIndicator.setVisibility(View.VISIBLE);
		} else {
			titleView.setTextColor(unselectedColor);
			// INVISIBLE rather than GONE keeps the indicator's space in the layout.
			selectedIndicator.setVisibility(View.INVISIBLE);
		}
	}
}
