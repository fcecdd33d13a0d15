/*
 * Holds the talent detail header's views: avatar, name, info line, follower count and follow
 * button. They are looked up once from the inflated layout, and the holder wires the follow button
 * to its click handler.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import vv.cc.tt.image.CircleImageView;

class TalentHeaderViewHolder extends RecyclerView.ViewHolder {


    final FragmentTalentdetail fragment;


    CircleImageView avatar;

    TextView nameView;

    TextView followCountView;

    TextView infoView;

    TextView followButton;


    public TalentHeaderViewHolder(FragmentTalentdetail fragment, View itemView) {

        super(itemView);

        this.fragment = fragment;

        avatar = (CircleImageView) itemView.findViewById(R.id.iv_headimg);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        infoView = (TextView) itemView.findViewById(R.id.tv_info1);
        followCountView = (TextView) itemView.findViewById(R.id.tv_followcount);

        followButton = (TextView) itemView.findViewById(R.id.btn_follow);
        // The listener is given itemView rather than the button because the adapter sets the
        // position tag on itemView. That tag is sent with the follow request and comes back to the
        // callback.
        followButton.setOnClickListener(new TalentHeaderFollowListener(this, fragment, itemView));

    }


}
