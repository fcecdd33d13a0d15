/*
 * Adapts fragment.comments to a list of comment rows, adding a load-more footer or one empty-page
 * row as paging state requires.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.sample.ui.LoadMoreViewHolder;

class MasterCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    final FragmentMasterComment fragment;
    private LayoutInflater inflater;

    MasterCommentAdapter(FragmentMasterComment fragment)
    {
        this.inflater = LayoutInflater.from(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == BOTTOM_VIEW)
        {
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        }
        else if(viewType == CommentViewType.ITEM_1.ordinal())
        {
            return new MasterCommentViewHolder(fragment, inflater.inflate(R.layout.fragment_master_comment_item, parent, false));
        }
        if(viewType == EMPTY_VIEW)
        {
            return new EmptyCommentViewHolder(fragment, inflater.inflate(R.layout.empty_page, parent, false));
        }
        else
        {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        holder.itemView.setTag(position);
        if (holder instanceof MasterCommentViewHolder)
        {
            ((MasterCommentViewHolder) holder).bind();
        }
    }

    /**
     * This count excludes the footer and the empty row.
     */
    public int getDataSize()
    {
        return fragment.comments.size();
    }

    @Override
    public int getItemCount()
    {
        // A footer is added only when at least 10 comments are loaded and more may follow. For
        // example, 10 comments give 11 items, and 7 comments give 7 items with no footer. With no
        // comments and noMoreData set, one item is returned for the empty page.
        int size = getDataSize();
        if (size >= 10 && !fragment.noMoreData) size++;
        if (size <= 0  && fragment.noMoreData) size = 1;
        return size;
    }

    @Override
    public int getItemViewType(int position)
    {
        int viewType = 0;
        // Asking for the footer's type also starts the next page load, through
        // fragment.onLoadMore. The load is triggered when the footer is about to be laid out.
        if (!fragment.noMoreData && position >= getDataSize())
        {
            viewType = BOTTOM_VIEW;
            fragment.onLoadMore();
        }else if(getDataSize() <=0 && fragment.noMoreData)
        {
            viewType = EMPTY_VIEW;
        }
        else
        {
            viewType = CommentViewType.ITEM_1.ordinal();
        }
        return viewType;
    }

    /**
     * These constants differ from the enum ordinals, so they can share the view-type space with
     * them.
     */
    private static final int    BOTTOM_VIEW = 679045;
    private static final int    EMPTY_VIEW  = 679046;
}
