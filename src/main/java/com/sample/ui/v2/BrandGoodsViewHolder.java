/*
 * Holds the views of one brand goods row, looked up once from the inflated item view so
 * BrandDetailAdapter can bind the cover, name, price and old price without calling findViewById
 * again.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class BrandGoodsViewHolder extends RecyclerView.ViewHolder { 
	final FragmentBrandDetail detail;
	CubeImageView coverImage;
	TextView infoText;
	TextView priceText;
	TextView oldPriceText;
	
	public BrandGoodsViewHolder(FragmentBrandDetail detail,View v) 
	{
		super(v);
		this.detail = detail;
		
		coverImage = (CubeImageView) v.findViewById(R.id.iv_cover);
		infoText = (TextView) v.findViewById(R.id.tv_info1);
		priceText = (TextView) v.findViewById(R.id.tv_price);
		// oldPriceText is the tv_price_2 view, which the adapter fills with the struck-through
		// market price.
		oldPriceText = (TextView) v.findViewById(R.id.tv_price_2);
	}
}
