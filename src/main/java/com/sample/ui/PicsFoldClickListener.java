/*
 * Toggles the picture section between folded and unfolded and refreshes that row, so
 * PicsViewHolder.bind either shows the images or hides them.
 */
package com.sample.ui;

import android.view.View;

class PicsFoldClickListener implements View.OnClickListener {
    final PicsViewHolder holder;
    final FragmentGoodsDetail detail;
    final View view;

    PicsFoldClickListener(PicsViewHolder holder, FragmentGoodsDetail detail, View v) {
        this.holder = holder;
        this.detail = detail;
        // This is the row's item view, and its tag carries the adapter position written by
        // GoodsDetailAdapter.onBindViewHolder.
        view = v;
    }

    @Override
    public void onClick(View v) {
        // The fold state is kept on the fragment, so a recycled holder still picks up the current
        // value.
        holder.detail.picsFolded = !holder.detail.picsFolded;
        // The tag has to hold a position before the first click, or the int unboxing fails.
        holder.detail.goodsAdapter.notifyItemChanged((int)view.getTag());
    }
}
