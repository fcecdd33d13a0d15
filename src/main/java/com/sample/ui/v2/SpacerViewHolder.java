/*
 * Wraps a spacer row view; it binds nothing and only keeps the owning fragment.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SpacerViewHolder extends RecyclerView.ViewHolder {

    final FragmentGoodsDetail2 fragment;

    public SpacerViewHolder(FragmentGoodsDetail2 detail, View view) {
        super(view);
        fragment = detail;

    }


}
