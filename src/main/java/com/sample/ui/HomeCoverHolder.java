/*
 * Holds the cover image, caption and mask views of a home-feed cover row and makes a tap on the
 * whole row open its article through HomeCoverClickListener.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class HomeCoverHolder extends RecyclerView.ViewHolder {

    CubeImageView coverImage;
    TextView coverText;

    View maskView;

    final FragmentHome home;

    public HomeCoverHolder(FragmentHome home, View itemView) {
        super(itemView);
        coverImage = (CubeImageView) itemView
                .findViewById(R.id.iv_cover);
        coverText = (TextView) itemView.findViewById(R.id.tv_cover);
        maskView = itemView.findViewById(R.id.v_mask);

        // The listener reaches the fragment through this holder's home field when a tap arrives.
        this.home = home;
        itemView.setOnClickListener(new HomeCoverClickListener(
                this, home, itemView));
    }

}
