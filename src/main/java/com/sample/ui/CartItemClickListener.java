package com.sample.ui;

import android.view.View;

class CartItemClickListener implements View.OnClickListener {

	final CartItemViewHolder holder;
	final FragmentCart cart;
	final View rowView;

	CartItemClickListener(CartItemViewHolder cartItemViewHolder,
			FragmentCart cart2, View v) {
		holder = cartItemViewHolder;
		cart = cart2;
		rowView = v;
	}

	@Override
	public void onClick(View v) {
		CartEntry e = (CartEntry) rowView.getTag();
		//跳转到商品详情页
		holder.cart.getContext().pushFragmentToBackStack(
				FragmentGoodsDetail.class, e.item);
	}
}
