/*
 * Shows a billboard fragment's goods list in a RecyclerView. While more pages may exist it adds a
 * trailing load-more footer, and for the wish list it shows a single full-height empty item once
 * the list is known to be empty. getItemCount decides how many rows exist, and getItemViewType
 * maps each position to a goods row, the footer or the empty item. onCreateViewHolder then
 * inflates the matching layout. Asking for the footer's view type also starts the fragment's
 * next-page load, so scrolling the footer into view drives paging.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;

class BillboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private LayoutInflater	inflater;
	final FragmentBillboard billboard;


	BillboardAdapter(FragmentBillboard billboard) {
		this.billboard = billboard;
		inflater = LayoutInflater.from(billboard.getActivity());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {

		// 679045 and 679046 are the codes getItemViewType returns for the footer and the empty
		// item. Any other type, the default 0, is a goods row.
		if (viewType == 679045) {
			return new LoadMoreViewHolder(
					inflater.inflate(R.layout.loadmore_footer, parent, false));
		} else if (viewType == 679046) {

			return new EmptyViewHolder(billboard, 
					inflater.inflate(R.layout.empty_page, parent, false));
		} else {
			// Wish-list rows use the deleteable layout with BillboardWishHolder. Every other
			// billboard type uses GoodsViewHolder.
			if (billboard.billboardType == BillboardType.WISHORDER) {
				return new BillboardWishHolder(billboard,
						inflater.inflate(R.layout.fragment_billboard_item_deleteable,
								parent, false));
			} else {
				return new GoodsViewHolder(billboard,
						inflater.inflate(R.layout.fragment_billboard_item, parent,
								false));
			}

		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Only GoodsViewHolder rows get data here. Footer and empty rows are left as inflated.
		if (holder instanceof GoodsViewHolder) {
			GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
			GoodsItem item = billboard.goods.get(position);
			goodsHolder.cover.loadImage(billboard.imageLoader, item.goods_img);
			goodsHolder.nameText.setText(item.goods_name);
			goodsHolder.priceText.setText(PriceFormatter.format(item.sell_price));
			PriceFormatter.setPriceText(
					goodsHolder.marketPriceText,
					(int) ThisApplication.appContext.getResources().getDimension(
							R.dimen.p24),
					ThisApplication.appContext.getString(R.string.money_pefix),
					(int) ThisApplication.appContext.getResources().getDimension(
							R.dimen.p30), item.market_price, true);

			// The item is stored as the row's tag so GoodsClickListener can pass it to the detail
			// page.
			goodsHolder.itemView.setTag(item);
			// A stock of zero or less shows the sold-out badge. INVISIBLE keeps the badge's space
			// in the row layout.
			if (item.store_nums.intValue() <= 0) {
				goodsHolder.storeIcon.setImageResource(R.drawable.oval_sellout);
				goodsHolder.storeIcon.setVisibility(View.VISIBLE);
			} else {
				goodsHolder.storeIcon.setVisibility(View.INVISIBLE);
			}

		}
	}


	public int getGoodsCount() {
		return billboard.goods.size();
	}

	@Override
	public int getItemCount() {
		int itemCount = getGoodsCount();
		// 2.加上loadmore的一个view
		if (itemCount >= 10 && !billboard.noMore) {
			itemCount = itemCount + 1;
		}
		// 3.如果没有产品数据,且没有下一页产品,显示空项
		if (billboard.billboardType == BillboardType.WISHORDER) {
			// This is reached only with zero goods. Returning one row lets the empty item fill the
			// wish list. Other billboard types show no rows at all when empty.
			if (itemCount <= 0 && billboard.noMore) {
				itemCount = 1;
			}
		}
		return itemCount;
	}

	@Override
	public int getItemViewType(int position) {
		// 1.假如所有产品项已经加载完,则不加载loadmore项
		if (!billboard.noMore) {
			// With more pages pending, any position past the last goods item is the footer, and
			// asking for its type starts loading the next page.
			if (position >= getGoodsCount()) {
				billboard.loadNextPage();
				return 679045;
			}
		}
		// 2.如果没有产品数据,且没有下一页产品,显示空项
		if (getGoodsCount() <= 0 && billboard.noMore) {
			return 679046;
		}
		return super.getItemViewType(position);
	}


}
