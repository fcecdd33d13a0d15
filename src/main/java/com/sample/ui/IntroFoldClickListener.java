/*
 * Toggles the goods intro between folded and unfolded and refreshes that row, so
 * IntroViewHolder.bind redraws it with the new state.
 */
package com.sample.ui;

import android.view.View;

class IntroFoldClickListener implements View.OnClickListener {
    final IntroViewHolder holder;
    final FragmentGoodsDetail detail;
    final View view;

    IntroFoldClickListener(IntroViewHolder holder, FragmentGoodsDetail detail, View v) {
        this.holder = holder;
        this.detail = detail;
        // This is the row's item view, and its tag holds the adapter position set in
        // onBindViewHolder.
        view = v;
    }

    @Override
    public void onClick(View v) {
        // The flag lives on the fragment, not the holder, so the state survives holder recycling.
        holder.detail.introFolded = !holder.detail.introFolded;
        // The tag must already have been set by a bind, because a missing tag cannot be unboxed to
        // int.
        holder.detail.goodsAdapter.notifyItemChanged((int)view.getTag());
    }
}
