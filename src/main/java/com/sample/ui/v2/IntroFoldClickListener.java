/*
 * Toggles the fragment's introFolded flag when the fold control is tapped. It then asks the
 * adapter to rebind the item whose position is stored in the item view's tag. That tag must hold
 * an Integer, otherwise the cast or unboxing throws.
 */
package com.sample.ui.v2;

import android.view.View;

class IntroFoldClickListener implements View.OnClickListener {

    final IntroViewHolder holder;
    final FragmentGoodsDetail2 fragment;
    final View view;

    IntroFoldClickListener(IntroViewHolder owner, FragmentGoodsDetail2 fragment, View view) {
        this.holder = owner;
        this.fragment = fragment;
        this.view = view;
    }


    @Override
    public void onClick(View v) {
        holder.fragment.introFolded = !holder.fragment.introFolded;

        // redraw the item at the position stored in the view's tag
        holder.fragment.adapter.notifyItemChanged((Integer) view.getTag());
    }

};
