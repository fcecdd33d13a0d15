/*
 * Feeds a RecyclerView that shows one article. Position 0 is a header with the article image and
 * content text, positions from 1 onward are goods rows from detail.detail.data.goods_info, and a
 * load-more footer may follow them. The item count and view types come from getContentCount, which
 * reads the fragment's current data on every call, so the adapter holds no copy of the list.
 * Asking for the footer's view type calls the fragment's syncLoadIndex.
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

class ArticleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * The owning fragment, read live for its detail data, its image loaders and its allLoaded
	 * flag.
	 */
	final FragmentArticalDetail detail; 
	private LayoutInflater inflater;
	
	ArticleDetailAdapter(FragmentArticalDetail detail)
	{
		this.detail = detail;
		// The inflater is built once from the fragment's activity, so the fragment must already be
		// attached when the adapter is constructed.
		inflater = LayoutInflater.from(detail.getActivity());
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 679045 is the view type of the load-more footer
		if (viewType == 679045) {
			return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
		}else if (viewType == 0) {
			// View type 0 is the article header.
			return new ArticleViewHolder2(detail,inflater.inflate(R.layout.fragment_artical_detail_header, parent, false));
		} else {
			// Any other type is a goods row; getItemViewType returns 1 for these.
			return new ArticleDetailViewHolder(detail,inflater.inflate(R.layout.fragment_search_single_item, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ArticleDetailViewHolder) {
			ArticleDetailViewHolder contentItem = (ArticleDetailViewHolder) holder;
			// The header takes position 0, so goods shift down by one: position 3 binds goods_info
			// index 2.
			DGoodsInfo item= detail.detail.data.goods_info.get(position-1);
			
			contentItem.coverImage.loadImage(detail.detailLoader, item.goods_img);
			contentItem.infoText.setText(item.goods_name);
			contentItem.priceText.setText(String.valueOf(item.sell_price));
			// setFlags replaces all paint flags with these two, which strikes through the market
			// price.
			contentItem.originalPriceText.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
			contentItem.originalPriceText.setText("¥"+item.market_price);
			contentItem.itemView.setOnClickListener(new ArticleGoodsClickListener(this, item));
			contentItem.itemView.setTag(position);
			// A null or non-positive stock shows the sold-out mark. The else branch hides it again
			// because holders are recycled, and a mark left from an earlier item would otherwise
			// remain.
			if (item.store_nums ==null || item.store_nums<=0) {
				contentItem.itemView.findViewById(R.id.iv_sellout).setVisibility(View.VISIBLE);
			}else{
				contentItem.itemView.findViewById(R.id.iv_sellout).setVisibility(View.GONE);
			}
		}else if (holder instanceof ArticleViewHolder2) {
			ArticleViewHolder2 header = (ArticleViewHolder2) holder;
			
			header.coverView.loadImage(detail.coverLoader, detail.detail.data.article_img);
			header.line3View.setText(detail.detail.data.content);
		} 
	}
	
	/**
	 * Returns 0 with no detail or data, 1 (header only) when goods_info is null, and otherwise
	 * goods plus one. For example, 9 goods give 10.
	 */
	public int getContentCount()
	{
		return detail.detail == null || detail.detail.data == null ? 0 : detail.detail.data.goods_info == null ? 1 : detail.detail.data.goods_info.size()+1;
	}
	
	@Override
	public int getItemCount() {
		int contentSize = getContentCount();
		// The footer row is added only when there are at least 10 content rows and the fragment is
		// not allLoaded. For example, 9 goods give 10 content rows, so the list has 11 items and
		// the footer is at position 10.
		if (contentSize < 10 || detail.allLoaded) {
			return contentSize;
		}
		return contentSize+1;
	}
	
	@Override
	public int getItemViewType(int position) {
		int contentSize = getContentCount();
		if (position >= contentSize) {
			// Any position at or past the content rows is the footer, and each such lookup calls
			// the fragment's syncLoadIndex.
			detail.syncLoadIndex();
			return 679045;
		}else {
			return position == 0 ? 0 : 1;
		}
	}
}
