/*
 * Looks up the cover image, info text, price, second price and sold-out image views of one
 * promotion item once, so later binds reuse them. Unlike the achievement holder, it extends no
 * RecyclerView class.
 */
package com.sample.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class PromotionDetailViewHolder {
	final FragmentPromotionDetail fragment;
	CubeImageView cover;
	TextView info, price, marketPrice;
	ImageView soldOut;

	PromotionDetailViewHolder(FragmentPromotionDetail fragment, View view) {
		this.fragment = fragment;
		this.cover = (CubeImageView) view.findViewById(R.id.iv_cover);
		this.info = (TextView) view.findViewById(R.id.tv_info1);
		this.price = (TextView) view.findViewById(R.id.tv_price);
		this.marketPrice = (TextView) view.findViewById(R.id.tv_price_2);
		this.soldOut = (ImageView) view.findViewById(R.id.iv_sellout);
	}
}
