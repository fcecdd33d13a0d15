/*
 * Opens the goods detail page for a cart row, passing the item from the row's tag to
 * FragmentGoodsDetail through the host's back stack.
 */
package com.sample.ui;

import android.view.View;

class CartItemClickListener implements View.OnClickListener {

	final CartItemViewHolder holder;
	final FragmentCart cart;
	final View rowView;

	CartItemClickListener(CartItemViewHolder holder,
			FragmentCart cart, View rowView) {
		this.holder = holder;
		this.cart = cart;
		this.rowView = rowView;
	}

	@Override
	public void onClick(View v) {
		CartEntry entry = (CartEntry) rowView.getTag();
		//跳转到商品详情页
		holder.cart.getContext().pushFragmentToBackStack(
				FragmentGoodsDetail.class, entry.item);
	}
}
