/*
 * Feeds the brand detail RecyclerView. Position 0 is a header with the brand logo, thumbnail,
 * name, slogan and intro, positions from 1 onward are goods from detail.brand.data.goods_info, and
 * a load-more footer may follow. The counts and view types are computed from the fragment's brand
 * field on every call, so after BrandDataCallback replaces that field a notify is enough to redraw
 * the list. Each goods row gets a BrandGoodsClickListener, and asking for the footer's type calls
 * the fragment's syncLoadIndex.
 */
package com.sample.ui.v2;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DGoodsInfo;
import com.sample.ui.LoadMoreViewHolder;

class BrandDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	final FragmentBrandDetail detail; 
	private LayoutInflater inflater;
	
	BrandDetailAdapter(FragmentBrandDetail detail)
	{
		this.detail = detail;
		// Needs the fragment attached to an activity at construction, since the inflater is taken
		// from getActivity.
		inflater = LayoutInflater.from(detail.getActivity());
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 679045 is the view type of the load-more footer
		if (viewType == 679045) {
			return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
		}else if (viewType == 0) {
			// View type 0 inflates the brand header layout.
			return new BrandHeaderViewHolder(detail,inflater.inflate(R.layout.fragment_brand_detail_header, parent, false));
		} else {
			// All remaining types are goods rows, which use the same single-item layout as search
			// results.
			return new BrandGoodsViewHolder(detail,inflater.inflate(R.layout.fragment_search_single_item, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof BrandGoodsViewHolder) {
			BrandGoodsViewHolder contentItem = (BrandGoodsViewHolder) holder;
			// Offset by one for the header: position 1 binds goods_info index 0.
			DGoodsInfo item= detail.brand.data.goods_info.get(position-1);
			
			contentItem.coverImage.loadImage(detail.detailLoader, item.goods_img);
			contentItem.infoText.setText(item.goods_name);
			contentItem.priceText.setText(String.valueOf(item.sell_price));
			// setFlags overwrites the paint's flags with strike-through plus anti-alias, which
			// marks the market price as an old price.
			contentItem.oldPriceText.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
			contentItem.oldPriceText.setText("¥"+item.market_price);
			// The sold-out mark shows when stock is null or at most 0, and is hidden otherwise.
			// Both branches must set it because recycled holders keep their last visibility.
			if (item.store_nums ==null || item.store_nums<=0) {
				contentItem.itemView.findViewById(R.id.iv_sellout).setVisibility(View.VISIBLE);
			}else{
				contentItem.itemView.findViewById(R.id.iv_sellout).setVisibility(View.GONE);
			}
			contentItem.itemView.setOnClickListener(new BrandGoodsClickListener(this, item));
			// The tag records the adapter position of the row.
			contentItem.itemView.setTag(position);
		}else if (holder instanceof BrandHeaderViewHolder) {
			BrandHeaderViewHolder header = (BrandHeaderViewHolder) holder;
			
			// The logo and the thumbnail use different loaders owned by the fragment: coverLoader
			// for brand_detail_logo and bannerLoader for brand_thumb.
			header.coverImage.loadImage(detail.coverLoader, detail.brand.data.brand_detail_logo);
			header.headIcon.loadImage(detail.bannerLoader, detail.brand.data.brand_thumb);

			header.line1Text.setText(detail.brand.data.brand_name);
			header.line2Text.setText(detail.brand.data.brand_slogon);
			header.line3Text.setText(detail.brand.data.brand_intro);
		} 
	}
	
	public int getContentCount()
	{
		// Returns 0 with no brand or data, 1 for the header alone when goods_info is null, else
		// size plus one. For example, 12 goods give 13.
		return detail.brand == null || detail.brand.data == null ? 0 : detail.brand.data.goods_info == null ? 1 : detail.brand.data.goods_info.size()+1;
	}
	
	@Override
	public int getItemCount() {
		int contentSize = getContentCount();
		// A footer row is appended only if the content reaches 10 rows and allLoaded is false. For
		// example, 13 content rows give 14 items.
		if (contentSize < 10 || detail.allLoaded) {
			return contentSize;
		}
		return contentSize+1;
	}
	
	@Override
	public int getItemViewType(int position) {
		int contentSize = getContentCount();
		if (position >= contentSize) {
			// Positions at or beyond the content count are the footer, and each lookup of one
			// triggers syncLoadIndex on the fragment.
			detail.syncLoadIndex();
			return 679045;
		}else {
			return position == 0 ? 0 : 1;
		}
	}
}
