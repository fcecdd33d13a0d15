/*
 * Binds one collection cell: the cover image, the goods name, the market price, and a sell price
 * prefixed with a money string resource.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DMasterCollection;

import in.srain.cube.image.CubeImageView;

class MasterCollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	final FragmentMasterCollection fragment;
	CubeImageView coverImage;
	TextView titleText;
	TextView marketPriceText;
	TextView priceText;
	public MasterCollectionViewHolder(FragmentMasterCollection fragment, View itemView) {
		super(itemView);
		this.fragment = fragment;
		coverImage = (CubeImageView)itemView.findViewById(R.id.iv_cover);
		titleText = (TextView)itemView.findViewById(R.id.tv_info1);
		marketPriceText = (TextView)itemView.findViewById(R.id.tv_price);
		priceText = (TextView)itemView.findViewById(R.id.tv_price_2);
	}
	@Override
	public void onClick(View v) {
		v.getId();
	}

	void bind() {
		// The adapter sets this tag to the row position in onBindViewHolder just before calling
		// bind, so bind depends on that order.
		int position = (Integer)itemView.getTag();
		DMasterCollection item = fragment.collections.get(position);
		// The cover is loaded through the fragment's shared imageLoader.
		coverImage.loadImage(fragment.imageLoader, item.good_url);
		titleText.setText(item.goods_name);
		marketPriceText.setText(item.market_price);
		// The prefix and sell_price are joined with no separator.
		priceText.setText(fragment.getResources().getString(R.string.money_pefix) + item.sell_price);
	}
	
}
