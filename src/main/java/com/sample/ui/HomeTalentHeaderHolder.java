/*
 * Holds the home feed's featured-talent header: avatar, name, info and description views, plus two
 * tap targets. The talent block opens the featured talent's detail page and the more block opens
 * the talent list screen; both listeners log an analytics event first.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import vv.cc.tt.image.CircleImageView;

class HomeTalentHeaderHolder extends RecyclerView.ViewHolder {

    CircleImageView avatar;
    TextView nameText;
    TextView infoText;
    TextView descText;

    final FragmentHome home;

    public HomeTalentHeaderHolder(FragmentHome home, View view) {
        super(view);
        this.home = home;
        avatar = (CircleImageView) view
                .findViewById(R.id.iv_cover);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        infoText = (TextView) view.findViewById(R.id.tv_info);
        descText = (TextView) view.findViewById(R.id.tv_desc);

        // Each tap target gets its own listener instance, built with this holder and the home
        // fragment.
        view.findViewById(R.id.ll_talent).setOnClickListener(
                new StarTodayClickListener(this, home));
        view.findViewById(R.id.ll_more).setOnClickListener(
                new MoreStarClickListener(this, home));
    }

}
