/*
 * Holds one billboard goods row's views and sets its corner badge once, based on the billboard
 * type. Hot and new billboards get their badge, and any other type hides it. It also registers
 * GoodsClickListener on the whole row.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class GoodsViewHolder extends RecyclerView.ViewHolder {

	final FragmentBillboard	billboard;
	CubeImageView	cover;
	TextView nameText;
	ImageView markView;
	TextView priceText;
	TextView marketPriceText;
	ImageView storeIcon;
	public GoodsViewHolder(FragmentBillboard billboard,View v){
		super(v);
		this.billboard = billboard;
		cover = (CubeImageView) v.findViewById(R.id.iv_cover);
		
		markView = (ImageView) v.findViewById(R.id.iv_mark);
		storeIcon = (ImageView) v.findViewById(R.id.iv_store);
		nameText = (TextView) v.findViewById(R.id.tv_info1);
		priceText = (TextView) v.findViewById(R.id.tv_price);
		marketPriceText = (TextView) v.findViewById(R.id.tv_price_2);
		// The badge depends only on the fragment's type, so it is set when the holder is created,
		// not on each bind.
		if (billboard.billboardType == BillboardType.HOTGOODS) {
			markView.setImageResource(R.drawable.mark_hotgoods);
		} else if (billboard.billboardType == BillboardType.NEWGOODS) {
			markView.setImageResource(R.drawable.mark_newgoods);
		} else {
			markView.setVisibility(View.GONE);
		}

		itemView.setOnClickListener(new GoodsClickListener(this,billboard));
		
	}
}
