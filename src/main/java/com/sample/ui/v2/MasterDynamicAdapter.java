/*
 * Adapts fragment.articles to a list with two row layouts chosen by category, plus a load-more
 * footer. Adapter positions equal article indexes, which MasterDynamicLikeCallback relies on when
 * it refreshes a row.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DMasterDynamic;
import com.sample.ui.LoadMoreViewHolder;

class MasterDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    final FragmentMasterDynamic fragment;
    private LayoutInflater inflater;

    MasterDynamicAdapter(FragmentMasterDynamic fragment)
    {
        this.inflater = LayoutInflater.from(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == BOTTOM_VIEW)
        {
            // The footer needs no binding; its appearance is what triggers paging, in
            // getItemViewType.
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        }
        else if (viewType == DynamicViewType.ITEM_1.ordinal())
        {
            return new MasterDynamicItemHolder(fragment, inflater.inflate(R.layout.fragment_home_newest_item1, parent, false));
        }
        else if (viewType == DynamicViewType.ITEM_2.ordinal())
        {
            return new MasterGoodsItemHolder(fragment, inflater.inflate(R.layout.fragment_master_dynamic_item2, parent, false));
        }
        else
        {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Holders read their article back through this tag, so it must be set before bindData.
        holder.itemView.setTag(position);
        if (holder instanceof MasterDynamicItemHolder)
        {
            ((MasterDynamicItemHolder) holder).bindData();
        }
        else if (holder instanceof MasterGoodsItemHolder)
        {
            ((MasterGoodsItemHolder) holder).bindData();
        }
    }

    public int getDataSize()
    {
        return fragment.articles.size();
    }

    @Override
    public int getItemCount()
    {
        int size = getDataSize();
        // The footer row is only appended when at least 10 articles are loaded and noMoreData is
        // false. For example, 20 articles give 21 items, and 9 articles give 9 items.
        if (size >= 10 && !fragment.noMoreData) size++;
        return size;
    }

    @Override
    public int getItemViewType(int position)
    {
        int viewType = 0;
        // With fewer than 10 articles and no footer, every position is below getDataSize, so this
        // branch is only hit for the footer. Computing its type calls fragment.onLoadMore.
        if (!fragment.noMoreData && position >= getDataSize())
        {
            viewType = BOTTOM_VIEW;
            fragment.onLoadMore();
        }
        else
        {
            DMasterDynamic.Data data = fragment.articles.get(position);
            // category_id 1 uses the article layout, and any other value uses the goods layout.
            if (data.category_id == 1)
            {
                viewType = DynamicViewType.ITEM_1.ordinal();
            }
            else
            {
                viewType = DynamicViewType.ITEM_2.ordinal();
            }
        }
        return viewType;
    }

    private static final int    BOTTOM_VIEW = 679045;
}
