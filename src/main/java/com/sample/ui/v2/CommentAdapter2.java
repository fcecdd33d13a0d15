/*
 * RecyclerView adapter for the my-comments screen. It shows either the fragment's comments list or
 * its replies list, chosen by tabType. The item count is the data size plus at most one extra row.
 * That row is a load-more footer when at least 10 items are loaded and more may exist, or an empty
 * page when nothing is loaded and nothing remains. getItemViewType picks the row kind and starts
 * the next page load when it reaches the footer. onCreateViewHolder maps the kind to a holder, and
 * onBindViewHolder stores the row position as the tag before binding.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.sample.ui.LoadMoreViewHolder;

class CommentAdapter2 extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	// class members
	private LayoutInflater inflater;

	// ---------------------------------------------

	final FragmentMyComments comments;

	CommentAdapter2(FragmentMyComments comments) {
		inflater = LayoutInflater.from(comments.getActivity());
		this.comments = comments;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		// 679045: load more item, 679046: empty item
		if (viewType == 679045) {
			return new LoadMoreViewHolder(inflater.inflate(
					R.layout.loadmore_footer, parent, false));
		} else if (viewType == 679046) {
			return new CommentEmptyHolder(comments, inflater.inflate(
					R.layout.empty_page, parent, false));
		} else {
			return new CommentHolder2(comments, inflater.inflate(
					R.layout.fragment_comment_item, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// the index is used in onClick event to get the model object
		holder.itemView.setTag(position);

		if (holder instanceof CommentHolder2) {
			((CommentHolder2) holder).bind();
		} else if (holder instanceof CommentEmptyHolder) {
			((CommentEmptyHolder) holder).bind();
		}
	}

	public int getDataCount() {
		if (comments.tabType == CommentListType.COMMENT.ordinal()) {
			return comments.comments.size();
		} else // reply
		{
			return comments.replies.size();
		}
	}

	@Override
	public int getItemCount() {
		int itemCount = getDataCount();
		// Example: 10 comments with noMoreComments false gives a count of 11, and position 10
		// becomes the footer. 0 comments with noMoreComments true gives a count of 1, the empty
		// row. 5 comments with more pending gives 5 and no footer.
		if (comments.tabType == CommentListType.COMMENT.ordinal()) {
			if (itemCount >= 10 && !comments.noMoreComments) {
				itemCount++;
			}
			if (itemCount <= 0 && comments.noMoreComments) {
				itemCount++;
			}
		} else // reply
		{
			if (itemCount >= 10 && !comments.noMoreReplies) {
				itemCount++;
			}
			if (itemCount <= 0 && comments.noMoreReplies) {
				itemCount++;
			}
		}
		return itemCount;
	}

	@Override
	public int getItemViewType(int position) {
		if (comments.tabType == CommentListType.COMMENT.ordinal()) // comment
		{
			// Any position at or past the data size is the footer, and each type query for such a
			// position calls loadMore.
			if (!comments.noMoreComments && position >= getDataCount()) {
				comments.loadMore();
				return 679045;
			} else if (getDataCount() <= 0 && comments.noMoreComments) {
				return 679046;
			} else
			{
				// -1 matches neither special type, so onCreateViewHolder falls through to the
				// ordinary comment row.
				return -1;
			}
		} else // reply
		{
			if (!comments.noMoreReplies && position >= getDataCount()) {
				comments.loadMore();
				return 679045;
			} else if (getDataCount() <= 0 && comments.noMoreReplies) {
				return 679046;
			} else {
				return -1;
			}
		}
	}
}
