/*
 * Toggles one cart row's selection. The check icon's new state is copied into the row's CartEntry,
 * which is held as the row view's tag. Then that row is redrawn and the cart total recomputed.
 */
package com.sample.ui;

import android.view.View;

class CartCheckAllListener implements View.OnClickListener {

	final CartItemViewHolder	holder;
	final FragmentCart cart;
	final View rowView;
	CartCheckAllListener(CartItemViewHolder holder,FragmentCart cart,View rowView) {
		this.holder = holder;
		this.cart = cart;
		this.rowView = rowView;
	}

	@Override
	public void onClick(View v) {
		holder.checkIcon.setSelected(!holder.checkIcon.isSelected());
		CartEntry entry = (CartEntry) rowView.getTag();
		entry.selected = holder.checkIcon.isSelected();
		holder.cart.cartAdapter.notifyItemChanged(holder.position);
		holder.cart.refreshTotal();
	}

}
