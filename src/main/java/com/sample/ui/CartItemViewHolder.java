/*
 * Holds the views of one cart row and wires its click handlers once per created holder: check,
 * minus, plus, delete and the row body. Each handler gets this holder, the cart and the row view.
 * The handlers read the row's current CartEntry from the view tag and reach the cart through this
 * holder.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class CartItemViewHolder extends RecyclerView.ViewHolder {

	final FragmentCart	cart;
	/**
	 * CartCheckAllListener uses this adapter position to redraw the row. It is not set here, so it
	 * must be updated on every bind for the redraw to hit the right row.
	 */
	int			position;

	ImageView checkIcon;
	CubeImageView	cover;
	TextView nameText;
	TextView specText;
	TextView priceText;
	TextView numText ;
	ImageView markView ;
	TextView maxBuyText ;

	public CartItemViewHolder(final FragmentCart cart, final View v) {
		super(v);
		this.cart = cart;
		{
			checkIcon = (ImageView) v.findViewById(R.id.iv_checkall);
			cover = (CubeImageView) v
					.findViewById(R.id.iv_gooddisplay);
			nameText = (TextView) v.findViewById(R.id.tv_info1);
			specText = (TextView) v.findViewById(R.id.tv_info2);
			priceText = (TextView) v.findViewById(R.id.tv_price);
			numText = (TextView) v.findViewById(R.id.tv_num);
			markView = (ImageView) v.findViewById(R.id.iv_mark);
			maxBuyText = (TextView) v.findViewById(R.id.tv_max_buy);
			v.findViewById(R.id.ll_checkall).setOnClickListener(
					new CartCheckAllListener(this, cart, v));
			v.findViewById(R.id.bt_reduce).setOnClickListener(
					new CartReduceListener(this, cart, v));

			v.findViewById(R.id.bt_increase).setOnClickListener(
					new CartIncreaseListener(this, cart, v));

			v.findViewById(R.id.delete_btn).setOnClickListener(
					new CartDeleteListener(this, cart, v));
			v.findViewById(R.id.item).setOnClickListener(new CartItemClickListener(this, cart, v));
		}
	}
}
