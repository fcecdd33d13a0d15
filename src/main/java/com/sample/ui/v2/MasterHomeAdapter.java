/*
 * Adapter for the master homepage list. Position 0 is always the top info row. The remaining rows
 * come from the articles list when tabIndex is 0, or the collections list otherwise. After the
 * data rows it may add one load-more footer, when at least 10 items are loaded and more may exist,
 * or one empty row, when none are loaded and none remain. getItemViewType picks each row's kind
 * and calls loadMore when the footer is reached, and onCreateViewHolder maps the kind to its
 * holder.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DMasterDynamic;
import com.sample.ui.LoadMoreViewHolder;

class MasterHomeAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	// class members
	private LayoutInflater inflater;
	final FragmentMasterHomepage homepage;

	// ---------------------------------------------

	MasterHomeAdapter(FragmentMasterHomepage homepage) {
		inflater = LayoutInflater.from(homepage.getActivity());
		this.homepage = homepage;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		// 679045: load more item, 679046: empty item
		if (viewType == 679045) {
			return new LoadMoreViewHolder(inflater.inflate(
					R.layout.loadmore_footer, parent, false));
		} else if (viewType == MasterItemType.DYNAMIC_1.ordinal()) {
			return new HomepageDynamicItemHolder(homepage,
					inflater.inflate(R.layout.fragment_master_dynamic_item1,
							parent, false));
		} else if (viewType == MasterItemType.DYNAMIC_2.ordinal()) {
			return new MasterDynamicHolder(homepage,
					inflater.inflate(R.layout.fragment_master_dynamic_item2,
							parent, false));
		} else if (viewType == MasterItemType.COLLECTION.ordinal()) {
			return new CollectionHolder(homepage, inflater.inflate(
					R.layout.fragment_master_collection_item, parent, false));
		} else if (viewType == MasterItemType.TOP.ordinal()) {
			return new MasterInfoHolder(homepage, inflater.inflate(
					R.layout.fragment_master_top_item, parent, false));
		} else if (viewType == 679046) {
			return new MasterEmptyHolder(homepage, inflater.inflate(
					R.layout.empty_page, parent, false));
		}
		return null;
	}

	/**
	 * The tag is position - 1 so it indexes the data list directly: row 1 maps to index 0, and the
	 * top row gets -1.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// the index is used in onClick event to get the corresponding data item
		holder.itemView.setTag(position - 1);

		if (holder instanceof MasterInfoHolder) {
			((MasterInfoHolder) holder).bind();
		} else if (holder instanceof HomepageDynamicItemHolder) {
			((HomepageDynamicItemHolder) holder).bindData();
		} else if (holder instanceof MasterDynamicHolder) {
			((MasterDynamicHolder) holder).bind();
		} else if (holder instanceof CollectionHolder) {
			((CollectionHolder) holder).bindData();
		} else if (holder instanceof MasterEmptyHolder) {
			((MasterEmptyHolder) holder).bind();
		}
	}

	public int getDataCount() {
		return homepage.tabIndex == 0 ? homepage.articles.size()
				: homepage.collections.size();
	}

	@Override
	public int getItemCount() {
		// Example: 10 articles with noMoreArticles false gives 10 + 1 footer + 1 top = 12 rows. 0
		// articles with noMoreArticles true gives 0 + 1 empty + 1 top = 2 rows.
		int itemCount = getDataCount();
		// add one for the load more item or the empty item
		if (homepage.tabIndex == 0) {
			if (itemCount >= 10 && !homepage.noMoreArticles) {
				itemCount++;
			}
			if (itemCount <= 0 && homepage.noMoreArticles) {
				itemCount++;
			}
		} else {
			if (itemCount >= 10 && !homepage.noMoreCollections) {
				itemCount++;
			}
			if (itemCount <= 0 && homepage.noMoreCollections) {
				itemCount++;
			}
		}
		// add 1 for the top item
		return itemCount + 1;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return MasterItemType.TOP.ordinal();
		} else if (homepage.tabIndex == 0) {
			// Data rows occupy positions 1 to getDataCount(), so any later position is the footer,
			// and querying its type starts the next page.
			if (!homepage.noMoreArticles
					&& position >= getDataCount() + 1) {
				homepage.loadMore();
				return 679045;
			} else if (getDataCount() <= 0 && homepage.noMoreArticles) {
				return 679046;
			} else
			{
				// Articles that carry goods use the DYNAMIC_1 layout; those without goods use
				// DYNAMIC_2.
				DMasterDynamic.Data data = homepage.articles
						.get(position - 1);
				if (data.goods != null) {
					return MasterItemType.DYNAMIC_1.ordinal();
				} else {
					return MasterItemType.DYNAMIC_2.ordinal();
				}
			}
		} else {
			if (!homepage.noMoreCollections
					&& position >= getDataCount() + 1) {
				homepage.loadMore();
				return 679045;
			} else if (getDataCount() <= 0
					&& homepage.noMoreCollections) {
				return 679046;
			} else {
				return MasterItemType.COLLECTION.ordinal();
			}
		}
	}
}
