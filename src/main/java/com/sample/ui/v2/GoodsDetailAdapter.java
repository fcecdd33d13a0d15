/*
 * RecyclerView adapter for the goods-detail screen. buildItems rebuilds detail.itemTypes, which
 * maps each position to a DetailSection ordinal and is shared with the fragment. It builds the map
 * from goodsDetail data and the fragment flags fromCopy and showIntro. getItemCount calls
 * buildItems, so every count query recomputes the row order, and getItemViewType reads the map
 * back. onCreateViewHolder maps each ordinal to a holder class and layout. onBindViewHolder
 * refreshes only the holders whose content depends on fragment state, and it tags every item view
 * with its position.
 */
package com.sample.ui.v2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;

/**
 * 商品详情适配器
 */
class GoodsDetailAdapter extends android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> {
	/**
	 * The inflater comes from the fragment's activity at construction, so the fragment must be
	 * attached when the adapter is created.
	 */
	private LayoutInflater inflater;

	final FragmentGoodsDetail2 detail;

	GoodsDetailAdapter(FragmentGoodsDetail2 detail) {
		this.inflater = LayoutInflater.from(detail.getActivity());
		this.detail = detail;
	}

	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The ordinals compared here must match the ones buildItems writes into itemTypes; each
		// section that buildItems can emit has a branch below.
		if (viewType == DetailSection.TOP.ordinal()) {
			return new GoodsTopHolder(detail, inflater.inflate(
					R.layout.fragment_goodsdetail_item_vp2, parent, false));
		} else if (viewType == DetailSection.INTRO.ordinal()) {
			return new IntroViewHolder(detail, inflater.inflate(
					R.layout.fragment_goodsdetail_item_intro2, parent, false));
		} else if (viewType == DetailSection.PICINTRO.ordinal()) {
			return new GoodsPicsHolder(detail, inflater.inflate(
					R.layout.fragment_goodsdetail_item_pics2, parent, false));
		} else if (viewType == DetailSection.BOTTOM.ordinal()) {
			return new EmptyViewHolder(
					detail,
					inflater.inflate(R.layout.fragment_goodsdetail_item_bottom4,
							parent, false));
		} else if (viewType == DetailSection.INTRO_OR_PICS.ordinal()) {
			return new TabSwitchViewHolder(detail, inflater.inflate(
					R.layout.fragment_goodsdetail_item_intro_or_pic, parent, false));
		} else if (viewType == DetailSection.GROUPON_JOINED.ordinal()) {
			return new GrouponViewHolder(detail, inflater.inflate(
					R.layout.fragment_goodsdetail_item_groupon_joined, parent,
					false));
		} else if (viewType == DetailSection.GROUPON_UNJOINED.ordinal()) {
			return new GrouponPriceViewHolder(detail, inflater.inflate(
					R.layout.fragment_goodsdetail_item_groupon_unjoined, parent,
					false));
		} else if (viewType == DetailSection.GROUPON_FLOW.ordinal()) {
			return new SpacerViewHolder(detail, inflater.inflate(
					R.layout.fragment_goodsdetail_item_groupon_flow, parent,
					false));
		} else if (viewType == DetailSection.COMMENTS.ordinal()) {
			return new CommentViewHolder(detail, inflater.inflate(
					R.layout.fragment_goodsdetail_item_comments, parent, false));
		} else if (viewType == DetailSection.RECOMMEND.ordinal()) {
			return new RecommendHolder2(detail,
					inflater.inflate(R.layout.fragment_goodsdetail_item_recommends, parent, false));
		}
		return null;
	}

	@Override
	public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
		// Only the intro, pictures and recommend holders are refreshed on bind. Other holders get
		// no rebinding here.
		if (holder instanceof IntroViewHolder) {
			((IntroViewHolder) holder).refreshIntro();
		} else if (holder instanceof GoodsPicsHolder) {
			((GoodsPicsHolder) holder).updateFoldState();
		} else if (holder instanceof RecommendHolder2) {
			((RecommendHolder2) holder).adapter.setItems(detail.goodsDetail.data.recommend);
		}
		
		// The tag stores the adapter position. PicsFoldClickListener reads it to call
		// notifyItemChanged on the pictures row.
		holder.itemView.setTag(position);
	}

	@Override
	public int getItemCount() {
		// itemTypes is rebuilt on every count query, so getItemViewType sees the current showIntro
		// and fromCopy flags.
		return buildItems();
	}

	/**
	 * 返回item的类型
	 */
	@Override
	public int getItemViewType(int position) {
		// Positions are the consecutive keys from 0 that buildItems writes.
		return detail.itemTypes.get(position);
	}

	/**
	 * 构造每一项的内容
	 * 
	 * @return item总数量
	 */
	public int buildItems() {
		// quantity serves as both the next position key and the final item count.
		int quantity = 0;
		// The map is cleared first so that positions left over from a longer earlier layout do not
		// remain.
		detail.itemTypes.clear();
		// With no goods data the map stays empty and the count is 0.
		if (detail.goodsDetail != null && detail.goodsDetail.data != null) {

			// TOP
			detail.itemTypes.put(quantity++, DetailSection.TOP.ordinal());
			
			// 团购
			if (detail.goodsDetail.data.groupon != null && !detail.fromCopy) {
				// A null userinfo gives the unjoined row; the else-if covers the non-null case, so
				// exactly one of the two rows is added.
				if (detail.goodsDetail.data.groupon.userinfo == null) {
					detail.itemTypes.put(quantity++, 
							DetailSection.GROUPON_UNJOINED.ordinal());
				} else if (detail.goodsDetail.data.groupon.userinfo != null) {
					detail.itemTypes.put(quantity++, 
							DetailSection.GROUPON_JOINED.ordinal());
				}
				// The flow row always follows whichever groupon row was added.
				detail.itemTypes.put(quantity++, DetailSection.GROUPON_FLOW.ordinal());
			}

			// 评论
            if (detail.goodsDetail.data.comment != null && 
                    detail.goodsDetail.data.comment.num.intValue() >= 0) {
                // The comments row is added even when num is 0; only a missing comment object or a
                // negative count leaves it out.
                detail.itemTypes.put(quantity++, DetailSection.COMMENTS.ordinal());
            }
			
            // INTRO_OR_PICS
            detail.itemTypes.put(quantity++, DetailSection.INTRO_OR_PICS.ordinal());
            
            // showIntro selects the tab content. Example: groupon present, not fromCopy, user
            // joined, comments present, showIntro true, recommend present gives TOP,
            // GROUPON_JOINED, GROUPON_FLOW, COMMENTS, INTRO_OR_PICS, INTRO, RECOMMEND, which is 7
            // items.
            if (detail.showIntro) {
                // INTRO
                detail.itemTypes.put(quantity++, DetailSection.INTRO.ordinal());
                
                // 推荐商品
                if (detail.goodsDetail.data.recommend != null) {
                    detail.itemTypes.put(quantity++, DetailSection.RECOMMEND.ordinal());
                }
            } else {
                // PICINTRO
                detail.itemTypes.put(quantity++, DetailSection.PICINTRO.ordinal());
                // BOTTOM
                detail.itemTypes.put(quantity++, DetailSection.BOTTOM.ordinal());
            }
		}
		return quantity;
	}
}
