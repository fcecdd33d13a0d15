/*
 * Lists FragmentMasterCollection's collections with one row layout plus a load-more footer. Asking
 * for the footer's view type calls the fragment's onLoadMore.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.sample.ui.LoadMoreViewHolder;

class MasterCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	final FragmentMasterCollection fragment;
	private LayoutInflater inflater;
	MasterCollectionAdapter(FragmentMasterCollection fragment) {
		this.fragment = fragment;
		inflater = LayoutInflater.from(this.fragment.getActivity());
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 679045 is the footer type returned by getItemViewType, and it must differ from ITEM_1's
		// ordinal, 0.
		if (viewType == 679045) {
			return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
		} else if (viewType == MasterCollectionItemType.ITEM_1.ordinal()) {
			return new MasterCollectionViewHolder(fragment, inflater
					.inflate(R.layout.fragment_master_collection_item, parent, false));
		}
		return null;
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// The position is stored before bind, which reads it back to pick its collection.
		holder.itemView.setTag(position);
		if (holder instanceof MasterCollectionViewHolder) {
			((MasterCollectionViewHolder)holder).bind();
		}
	}
	public int getDataCount() {
		return fragment.collections.size();
	}
	@Override
	public int getItemCount() {
		int totalCount = getDataCount();
		// For example, 12 collections with more data pending give 13 rows, the last being the
		// footer. With fewer than 10 items no footer row exists.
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
		// All data rows share one type, 0.
		return MasterCollectionItemType.ITEM_1.ordinal();
	}
}
