/*
 * Toggles select-all in the cart. It logs an analytics event, flips the check-all icon, sets the
 * checked state of every in-stock row to the icon's new state, then redraws the list and
 * recomputes the totals.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.umeng.analytics.MobclickAgent;

class CartSelectAllListener implements View.OnClickListener {
	final FragmentCart2 cart;
	CartSelectAllListener(FragmentCart2 cart)
	{
		this.cart = cart;
	}
	
	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(ThisApplication.appContext, "shoppingcart_click_all");
		// With an empty cart only the event is logged, and the icon is left as it was.
		if (cart.cartRows.size() > 0) {
			cart.checkAllIcon.setSelected(!cart.checkAllIcon.isSelected());
			for (CartItemTag item : cart.cartRows) {
				// Rows with store_nums of 0 or less keep their current checked value.
				if (item.item.store_nums>0) {
					item.checked = cart.checkAllIcon.isSelected();
				}
			}
			cart.adapter.notifyDataSetChanged();
			cart.refreshTotals();
		}
	}
}
