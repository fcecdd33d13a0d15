/*
 * Holds the views of one second-level goods row: cover, name, price, old price and status mark.
 * Its click listener is attached once, at creation, and reads the row's tag, so it follows
 * whichever item the holder was last bound to.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class GoodsViewHolder2 extends RecyclerView.ViewHolder {
	
	CubeImageView image;
	TextView nameText, priceText, oldPriceText;
	ImageView markImage;
	final FragmentCategoryL2 fragment;
	public GoodsViewHolder2(FragmentCategoryL2 cat, View view) {
		super(view);
		this.fragment = cat;
		image = (CubeImageView)view.findViewById(R.id.iv_cover);
		nameText = (TextView)view.findViewById(R.id.tv_info1);
		priceText = (TextView)view.findViewById(R.id.tv_price);
		oldPriceText = (TextView)view.findViewById(R.id.tv_price_2);
		markImage = (ImageView) view.findViewById(R.id.iv_mark);
		
		
		itemView.setOnClickListener(new GoodsClickListener2(this, fragment));
	}
}
