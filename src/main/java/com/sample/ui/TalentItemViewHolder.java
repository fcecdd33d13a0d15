/*
 * Holds the views of one talent list row and wires two handlers to them: a tap on the row opens
 * the talent's page, and a tap on the follow button sends a follow or unfollow request.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import vv.cc.tt.image.CircleImageView;

class TalentItemViewHolder extends RecyclerView.ViewHolder {


    final FragmentTalentmore fragment;


    CircleImageView avatar;

    TextView nameView;

    TextView infoView;

    TextView followButton;


    public TalentItemViewHolder(FragmentTalentmore fragment, View itemView) {

        super(itemView);

        this.fragment = fragment;

        avatar = (CircleImageView) itemView.findViewById(R.id.iv_headimg);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        infoView = (TextView) itemView.findViewById(R.id.tv_info1);

        followButton = (TextView) itemView.findViewById(R.id.btn_follow);

        // Both listeners get itemView because the adapter stores the row position as its tag
        // during binding, and both read it back on click.
        itemView.setOnClickListener(new TalentItemClickListener(this, fragment, itemView));

        followButton.setOnClickListener(new TalentItemFollowListener(this, fragment, itemView));

    }


}
