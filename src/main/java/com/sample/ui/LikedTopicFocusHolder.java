/*
 * Card for a liked topic of category 1, with avatar, cover, caption, name and info views that
 * LikedTopicAdapter fills. The follow button is hidden on this screen. The whole card opens the
 * article, while the avatar area and the name block each open the talent page; all three listeners
 * read the row position from the item view's tag at click time.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

import vv.cc.tt.image.CircleImageView;

class LikedTopicFocusHolder extends RecyclerView.ViewHolder {

    CircleImageView avatar;

    CubeImageView coverImage;
    TextView coverText;

    TextView nameText;
    TextView infoText;

    TextView followButton;

    final FragmentLikedTopic topic;

    public LikedTopicFocusHolder(FragmentLikedTopic topic, View itemView) {
        super(itemView);
        this.topic = topic;
        avatar = (CircleImageView) itemView
                .findViewById(R.id.iv_headicon);
        coverImage = (CubeImageView) itemView.findViewById(R.id.iv_cover);
        coverText = (TextView) itemView.findViewById(R.id.tv_cover);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        infoText = (TextView) itemView.findViewById(R.id.tv_info);
        followButton = (TextView) itemView
                .findViewById(R.id.bt_quickpurchase);
        // Hidden and given no listener, so the card offers no follow action here.
        followButton.setVisibility(View.GONE);
        itemView.setOnClickListener(new FocusTopicArticleClickListener(this, topic,
                itemView));
        itemView.findViewById(R.id.v_r1).setOnClickListener(
                new FocusTopicTalentClickListener(this, topic, itemView));
        itemView.findViewById(R.id.ll_nameintro).setOnClickListener(
                new FocusTopicNameClickListener(this, topic, itemView));
    }

}
