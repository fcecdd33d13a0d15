/*
 * Card for a liked topic shown as a plain cover, with only the cover image and caption; a tap
 * anywhere on the card opens its article through SelectedTopicClickListener.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class LikedTopicSelectedHolder extends RecyclerView.ViewHolder {

    CubeImageView coverImage;

    TextView coverText;

    final FragmentLikedTopic topic;

    public LikedTopicSelectedHolder(FragmentLikedTopic topic, View itemView) {
        super(itemView);
        this.topic = topic;
        coverImage = (CubeImageView) itemView
                .findViewById(R.id.iv_cover);
        coverText = (TextView) itemView.findViewById(R.id.tv_cover);
        itemView.setOnClickListener(new SelectedTopicClickListener(this, topic, itemView));
    }

}
