/*
 * Builds a grid of brand thumbnails split into up to three titled sections: recommended, hot and
 * all brands, each read from a list in the fragment's parsed brand response. getItemCount lays the
 * sections out and stores each header's position. isHeaderPosition, getItemViewType,
 * onBindViewHolder and BrandSpanSizeLookup all read those stored positions, so getItemCount has to
 * run on new data before rows are bound. The bound brand is stored as the row's tag for the click
 * handler.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DBrand;

class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final FragmentSearch0_2 fragment;
    private LayoutInflater inflater;

    /**
     * Integer.MAX_VALUE marks an absent section, so no real position can equal it or lie past it.
     */
    public int recommendHeaderPos = Integer.MAX_VALUE;
    public int hotHeaderPos = Integer.MAX_VALUE;
    public int brandHeaderPos = Integer.MAX_VALUE;

    BrandAdapter(FragmentSearch0_2 fragment) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(fragment.getActivity());
    }

    boolean isHeaderPosition(int position) {
        return position == recommendHeaderPos || position == hotHeaderPos || position == brandHeaderPos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 is a header row and any other value is a brand thumbnail, matching
        // getItemViewType.
        if (viewType == 0) {
            return new BrandTitleViewHolder(fragment, inflater.inflate(R.layout.fragment_search0_2_item_hot_title, viewGroup, false));
        } else {
            return new BrandViewHolder(fragment, inflater.inflate(R.layout.fragment_search0_2_item, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (isHeaderPosition(position)) {
            BrandTitleViewHolder brandVh = (BrandTitleViewHolder) viewHolder;
            if (position == hotHeaderPos) {
                brandVh.nameView.setText(R.string.brand_hot);
            } else if (position == recommendHeaderPos) {
                brandVh.nameView.setText(R.string.brand_recommended);
            } else if (position == brandHeaderPos) {
                brandVh.nameView.setText(R.string.brand_);
            }
        } else {
            if (viewHolder instanceof BrandViewHolder) {
                BrandViewHolder holder = (BrandViewHolder) viewHolder;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.coverView.getLayoutParams();

                // The list index is the distance past the section's header minus one. The size
                // check leaves brand null when a position runs past its list.
                DBrand brand = null;
                int leftRightFlag = -1;
                // Sections are tested from the last one down, so a position belongs to the latest
                // header it lies after. With 3 recommended, 2 hot and 5 brands, the headers are at
                // 0, 4 and 7, and position 9 is brand index 1 with flag (9-7)%4 = 2.
                if (position > brandHeaderPos) {
                    if (position - brandHeaderPos - 1 < fragment.brand.data.brand.size()) {
                        brand = fragment.brand.data.brand.get(position - brandHeaderPos - 1);
                    }
                    leftRightFlag = (position - brandHeaderPos) % 4;
                } else if (position > hotHeaderPos) {
                    if (position - hotHeaderPos - 1 < fragment.brand.data.hot.size()) {
                        brand = fragment.brand.data.hot.get(position - hotHeaderPos - 1);
                    }
                    leftRightFlag = (position - hotHeaderPos) % 4;
                } else {
                    if (position - recommendHeaderPos - 1 < fragment.brand.data.recomemnt.size()) {
                        brand = fragment.brand.data.recomemnt.get(position - recommendHeaderPos - 1);
                    }
                    // When present, the recommended header is always at 0, so the raw position
                    // gives the same offset as in the other sections.
                    leftRightFlag = (position) % 4;
                }
                // Flag 0 takes margins p0/p30, flag 1 p30/p0, flag 2 p20/p10 and flag 3 p10/p20,
                // so the spacing cycles over four cells.
                if (leftRightFlag == 0) {
                    //左
                    params.leftMargin = (int) fragment.getResources().getDimension(R.dimen.p0);
                    params.rightMargin = (int) fragment.getResources().getDimension(R.dimen.p30);
                } else if (1 == leftRightFlag) {
                    //右
                    params.leftMargin = (int) fragment.getResources().getDimension(R.dimen.p30);
                    params.rightMargin = (int) fragment.getResources().getDimension(R.dimen.p0);
                } else if (2 == leftRightFlag) {
                    //左
                    params.leftMargin = (int) fragment.getResources().getDimension(R.dimen.p20);
                    params.rightMargin = (int) fragment.getResources().getDimension(R.dimen.p10);
                } else {
                    //右
                    params.leftMargin = (int) fragment.getResources().getDimension(R.dimen.p10);
                    params.rightMargin = (int) fragment.getResources().getDimension(R.dimen.p20);
                }

                params.width = fragment.itemWidth;
                params.height = fragment.itemWidth;

                holder.coverView.setLayoutParams(params);

                if (brand != null) {
                    holder.coverView.loadImage(fragment.imageLoader, brand.brand_thumb);
                }
                // BrandClickListener reads this tag back. It is null when no brand matched the
                // position.
                viewHolder.itemView.setTag(brand);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? 0 : 1;
    }


    @Override
    public int getItemCount() {
        // Gives each non-empty list a header at the running position, then advances by the list
        // size plus one. A null or empty list resets its header to Integer.MAX_VALUE. Lists of 3,
        // 2 and 5 give a count of 13, and missing data gives 0.
        int pos = 0;
        if (fragment.brand != null && fragment.brand.data != null) {
            if (fragment.brand.data.recomemnt != null && fragment.brand.data.recomemnt.size() > 0) {
                recommendHeaderPos = 0;
                pos = pos + fragment.brand.data.recomemnt.size() + 1;
            } else {
                recommendHeaderPos = Integer.MAX_VALUE;
            }

            if (fragment.brand.data.hot != null && fragment.brand.data.hot.size() > 0) {
                hotHeaderPos = pos;
                pos = pos + fragment.brand.data.hot.size() + 1;
            } else {
                hotHeaderPos = Integer.MAX_VALUE;
            }

            if (fragment.brand.data.brand != null && fragment.brand.data.brand.size() > 0) {
                brandHeaderPos = pos;
                pos = pos + fragment.brand.data.brand.size() + 1;
            } else {
                brandHeaderPos = Integer.MAX_VALUE;
            }
        }
        return pos;
    }
}
