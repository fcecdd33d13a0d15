/*
 * Holds the thumbnail of one brand cell and attaches a BrandClickListener to the whole row view.
 * That listener reads the brand from the tag set during binding.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class BrandViewHolder extends RecyclerView.ViewHolder {

    final FragmentSearch0_2 fragment;
    CubeImageView coverView;

    public BrandViewHolder(final FragmentSearch0_2 fragment, View view) {
        super(view);
        this.fragment = fragment;
        coverView = (CubeImageView) view.findViewById(R.id.cv_cover);

        view.setOnClickListener(new BrandClickListener(this, fragment, view));
    }

}
