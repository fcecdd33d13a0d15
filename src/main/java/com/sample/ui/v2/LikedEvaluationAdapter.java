/*
 * Lists the articles held by FragmentLikedEvaluation and picks one of two row layouts from each
 * article's category. It adds a load-more footer row at the end. Asking for the footer's view type
 * is what requests the next page, so paging relies on the fragment keeping articles and noMoreData
 * current.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DTalentArtical;
import com.sample.ui.LoadMoreViewHolder;

class LikedEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	final FragmentLikedEvaluation fragment;
	private LayoutInflater inflater;
	LikedEvaluationAdapter(FragmentLikedEvaluation fragment) {
		this.fragment = fragment;
		inflater = LayoutInflater.from(fragment.getActivity());
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 679045 is the footer view type returned by getItemViewType. It is tested first, so it
		// must never equal an enum ordinal.
		if (viewType == 679045) {
			return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
		} else if (viewType == LikedEvaluationItemType.ITEM_1.ordinal()) {
			return new LikedEvaluationTalentHolder(fragment, inflater
					.inflate(R.layout.fragment_likedevaluation_item1, parent, false));
		} else if (viewType == LikedEvaluationItemType.ITEM_2.ordinal()) {
			return new LikedEvaluationArticleHolder(fragment, inflater
					.inflate(R.layout.fragment_likedevaluation_item2, parent, false));
		}
		// Any other view type yields no holder.
		return null;
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// The position is stored on the row view before binding, so the holder can look up its
		// article.
		holder.itemView.setTag(position);
		if (holder instanceof LikedEvaluationTalentHolder) {
			((LikedEvaluationTalentHolder)holder).bindData();
		} else if (holder instanceof LikedEvaluationArticleHolder) {
			((LikedEvaluationArticleHolder)holder).bindData();
		}
	}
	public int getDataCount() {
		return fragment.articles.size();
	}
	@Override
	public int getItemCount() {
		int totalCount = getDataCount();
		// The footer row appears only when there are at least ten items and more data may follow.
		// For example, 10 articles give 11 rows, while 7 articles give 7 rows and no footer.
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
			fragment.loadNextPage();
			// view type of the load-more footer
			return 679045;
		}
		int itemViewType = 0;
		DTalentArtical artical = fragment.articles.get(position);
		// category_id 1 selects the talent layout and 2 the article layout. Any other value keeps
		// 0, which is ITEM_1's ordinal, so it also gets the talent layout.
		if (artical.category_id == 1) {
			itemViewType = LikedEvaluationItemType.ITEM_1.ordinal();
		} else if (artical.category_id == 2) {
			itemViewType = LikedEvaluationItemType.ITEM_2.ordinal();
		}
		
		return itemViewType;
	}
}
