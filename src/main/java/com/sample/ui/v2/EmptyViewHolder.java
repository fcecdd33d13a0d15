/*
 * Wraps a list row that binds nothing and only keeps the owning goods detail fragment.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyViewHolder extends RecyclerView.ViewHolder {

    final FragmentGoodsDetail2 fragment;

    public EmptyViewHolder(FragmentGoodsDetail2 detail, View view) {
        super(view);
        fragment = detail;
    }

}
