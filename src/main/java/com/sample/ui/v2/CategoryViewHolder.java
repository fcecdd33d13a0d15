/*
 * Holds a category row's cover and title. It attaches a CategoryClickListener only to the
 * tv_checkall child and hands it the row view, whose tag carries the position.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class CategoryViewHolder extends RecyclerView.ViewHolder {

    final FragmentSearch0_1 fragment;
    CubeImageView coverView;
    TextView titleView;

    public CategoryViewHolder(final FragmentSearch0_1 fragment, View view) {
        super(view);
        this.fragment = fragment;
        coverView = (CubeImageView) view.findViewById(R.id.cv_cover);
        view.findViewById(R.id.tv_checkall).setOnClickListener(new CategoryClickListener(this, fragment, view));
        titleView = (TextView) view.findViewById(R.id.tv_title);

    }

}
