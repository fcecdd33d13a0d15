/*
 * Adapts the goods detail fragment's data into three or four rows: top, intro, an optional picture
 * section and bottom. The row count and view types come from fragment.goodsInfo. Only the intro
 * and picture holders rebind on each bind, and both read the fold flags kept on the fragment.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;

class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final FragmentGoodsDetail detail;
    private LayoutInflater inflater;

    GoodsDetailAdapter(FragmentGoodsDetail fragment) {
        super();

        detail = fragment;
        inflater = LayoutInflater.from(detail.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == DetailItemType.TOP.ordinal()) {
            return new TopViewHolder(detail, inflater.inflate(R.layout.fragment_goodsdetail_item_vp, parent, false));
        } else if(viewType == DetailItemType.INTRO.ordinal()) {
            return new IntroViewHolder(detail, inflater.inflate(R.layout.fragment_goodsdetail_item_intro, parent, false));
        } else if(viewType == DetailItemType.PICINTRO.ordinal()) {
            return new PicsViewHolder(detail, inflater.inflate(R.layout.fragment_goodsdetail_item_pics, parent, false));
        } else if(viewType == DetailItemType.BOTTOM.ordinal()) {
            return new GoodsDetailViewHolder(detail, inflater.inflate(R.layout.fragment_goodsdetail_item_bottom4, parent, false));
        }
        // Any view type outside the four DetailItemType ordinals yields no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof IntroViewHolder)
            ((IntroViewHolder)holder).bind();
        else if(holder instanceof PicsViewHolder)
            ((PicsViewHolder)holder).bind();

        // The fold click listeners read this tag to know which row to refresh, so it must be set
        // on every bind.
        holder.itemView.setTag(position);
    }

    public int computeItemCount() {
        int itemcount = 0;

        // With no goods info loaded the list is empty. Because of this, no holder is created
        // before goodsInfo exists.
        if(detail.goodsInfo == null)
            return 0;

        // top
        ++itemcount;
        // intro
        ++itemcount;
        // The picture row exists only when there is non-empty HTML content to pull images from.
        if(detail.goodsInfo.data.content != null && detail.goodsInfo.data.content.length() > 0) {
            // pics
            ++itemcount;
        }

        // bottom
        ++itemcount;

        return itemcount;
    }

    @Override
    public int getItemCount() {
        return computeItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Without the picture row the count is 3, so position 2 must map to BOTTOM instead of
        // PICINTRO. Otherwise the position equals the ordinal: with 4 rows, positions 0 to 3 give
        // TOP, INTRO, PICINTRO and BOTTOM.
        if(getItemCount() != 4 && position == 2)
            return DetailItemType.BOTTOM.ordinal();

        return position;
    }
}
