/*
 * Toggles the select-all icon and copies its new state to every in-stock cart entry, then redraws
 * the whole list and recomputes the total.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.umeng.analytics.MobclickAgent;

class CartSelectAllListener implements View.OnClickListener {

	final FragmentCart cart;

	CartSelectAllListener(FragmentCart cart) {
		this.cart = cart;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(ThisApplication.appContext, "shoppingcart_click_all");
		if (cart.items.size() > 0) {
			cart.checkAllIcon.setSelected(!cart.checkAllIcon.isSelected());
			for (CartEntry entry : cart.items) {
				// Entries with stock zero or less keep their current selection.
				if (entry.item.store_nums > 0) {
					entry.selected = cart.checkAllIcon.isSelected();
				}
			}
			cart.cartAdapter.notifyDataSetChanged();
			cart.refreshTotal();
		}
		
	}

}
