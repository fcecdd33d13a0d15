/*
 * Holds the views of one article row in the talent detail list. They are looked up once from the
 * inflated layout so the adapter can bind them, and the holder attaches the row's click handler.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class ArticleViewHolder extends RecyclerView.ViewHolder {


    final FragmentTalentdetail fragment;


    CubeImageView cover;

    TextView nameView;

    TextView timeView;

    TextView followCountView;

    TextView infoView;

    ImageView followedIcon;


    public ArticleViewHolder(FragmentTalentdetail fragment, View itemView) {

        super(itemView);

        this.fragment = fragment;

        cover = (CubeImageView) itemView.findViewById(R.id.iv_cover);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        infoView = (TextView) itemView.findViewById(R.id.tv_info);
        followCountView = (TextView) itemView.findViewById(R.id.tv_followcount);

        followedIcon = (ImageView) itemView.findViewById(R.id.iv_followed);

        // The listener casts the tag of itemView to a position, and the adapter sets that tag
        // during binding, so a click relies on the row having been bound first.
        itemView.setOnClickListener(new ArticleClickListener(this, fragment, itemView));

    }


}
