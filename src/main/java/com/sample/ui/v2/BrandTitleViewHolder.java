/*
 * Holds the title text of a section header row in the brand grid. BrandAdapter sets it to the
 * recommended, hot or all-brands label.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class BrandTitleViewHolder extends RecyclerView.ViewHolder {

    final FragmentSearch0_2 fragment;
    TextView nameView;

    public BrandTitleViewHolder(final FragmentSearch0_2 fragment, View view) {
        super(view);
        this.fragment = fragment;
        nameView = (TextView) view.findViewById(R.id.tv_name);
    }

}
