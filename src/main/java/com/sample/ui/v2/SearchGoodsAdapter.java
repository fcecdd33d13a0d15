/*
 * Lists the goods of FragmentLikedGoods in a grid with a load-more footer. Each cell shows the
 * cover, name and sell price, a struck-through market price with a yen sign, and a sold-out badge.
 * Tapping a cell opens the goods detail page.
 */
package com.sample.ui.v2;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;
import com.sample.ui.LoadMoreViewHolder;

class SearchGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	final FragmentLikedGoods fragment;
	private LayoutInflater inflater;
	SearchGoodsAdapter(FragmentLikedGoods fragment) {
		this.fragment = fragment;
		inflater = LayoutInflater.from(this.fragment.getActivity());
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The footer type is checked first. Every other type, including the default 0, becomes a
		// goods cell.
		if (viewType == 679045) {
			return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
		}

		
		return new LikedGoodsViewHolder(fragment, inflater
					.inflate(R.layout.fragment_search_single_item, parent, false));
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		
		if (holder instanceof LikedGoodsViewHolder) {
			LikedGoodsViewHolder goodsHolder = (LikedGoodsViewHolder)holder;
			GoodsItem goodsItem = fragment.goods.get(position);
			
			goodsHolder.coverImage.loadImage(fragment.imageLoader,fragment.goods.get(position).goods_img);
			
			goodsHolder.infoText.setText(fragment.goods.get(position).goods_name);
			
			goodsHolder.priceText.setText(String.valueOf(fragment.goods.get(position).sell_price));
			
			// setFlags replaces all paint flags with strike-through plus anti-alias, so the market
			// price is drawn crossed out.
			goodsHolder.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			
			goodsHolder.marketPriceText.setText("¥" + fragment.goods.get(position).market_price);
			
			// For example, store_nums 3 hides the sold-out badge, while 0 or null shows it. Both
			// branches set visibility because cells are recycled.
			if (goodsItem.store_nums != null && goodsItem.store_nums.intValue() > 0) {
				//库存大于零
				goodsHolder.itemView.findViewById(R.id.iv_sellout).setVisibility(View.GONE);
			} else {
				goodsHolder.itemView.findViewById(R.id.iv_sellout).setVisibility(View.VISIBLE);
			}
			
			// A new listener is set on each bind. It reads the position from the tag set on the
			// next line, which is in place before any tap can happen.
			goodsHolder.itemView.setOnClickListener(new SearchGoodsClickListener(this));
			// Only goods cells get a tag and a click listener; the footer gets neither.
			goodsHolder.itemView.setTag(position);
		}
	}

	public int getDataCount() {
		return fragment.goods.size();
	}
	@Override
	public int getItemCount() {
		int totalCount = getDataCount();
		// Ten or more goods with more data pending add one footer row; for example, 20 goods give
		// 21 rows.
		if (totalCount >= 10 && !fragment.noMoreData) {
			return totalCount + 1;
		}
		return totalCount;
	}
	
	@Override
	public int getItemViewType(int position) {
		int dataCount = getDataCount();
		if (!fragment.noMoreData && position >= dataCount) {
			// Runs each time the footer position's type is queried.
			fragment.onLoadMore();
			// view type of the load-more footer
			return 679045;
		}
		// The base adapter returns 0 here.
		return super.getItemViewType(position);
	}
	
	
}
