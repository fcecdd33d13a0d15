/*
 * Binds an open groupon row once, in its constructor. It shows the owner's avatar, up to two
 * joined members' avatars, the prices, the group size, how many people are still needed, and a
 * live countdown. The countdown is a GrouponCountdownTask stored on the fragment and posted to its
 * countdownHandler. Because it is created only while that field is null, the first holder built
 * drives the updates.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DGroupon;

import vv.cc.tt.image.CircleImageView;

class GrouponViewHolder extends RecyclerView.ViewHolder {

    final FragmentGoodsDetail2 fragment;

    CircleImageView ownerAvatar, joinAvatar1, joinAvatar2;
    TextView dayText,hourText,minuteText,secondText;

    TextView peopleText, grouponPriceText, normalPriceText, groupDescText;

    public GrouponViewHolder(FragmentGoodsDetail2 detail, View view) {
        super(view);
        fragment = detail;

        ownerAvatar = (CircleImageView)view.findViewById(R.id.head_img1);
        joinAvatar1 = (CircleImageView)view.findViewById(R.id.head_img2);
        joinAvatar2 = (CircleImageView)view.findViewById(R.id.head_img3);
        dayText = (TextView)view.findViewById(R.id.tv_day);
        hourText = (TextView)view.findViewById(R.id.tv_hour);
        minuteText = (TextView)view.findViewById(R.id.tv_min);
        secondText = (TextView)view.findViewById(R.id.tv_sec);
        peopleText = (TextView)view.findViewById(R.id.tv_people);
        grouponPriceText = (TextView)view.findViewById(R.id.tv_groupon_price);
        normalPriceText = (TextView)view.findViewById(R.id.tv_normalprice);
        groupDescText = (TextView)view.findViewById(R.id.tv_groupendesc);

        DGroupon groupon = fragment.goodsDetail.data.groupon;
        ownerAvatar.loadImage(fragment.avatarImageLoader, groupon.userinfo.owner.head_ico);
        // Each avatar is guarded by a size check; members beyond the second are not shown.
        if(groupon.userinfo.join.size()>0){
            joinAvatar1.loadImage(fragment.avatarImageLoader, groupon.userinfo.join.get(0).head_ico);
        }
        if(groupon.userinfo.join.size()>1){
            joinAvatar2.loadImage(fragment.avatarImageLoader, groupon.userinfo.join.get(1).head_ico);
        }
        groupDescText.setText(String.format(fragment.getString(R.string.howmany_people_be_group), groupon.groupon_count));
        grouponPriceText.setText(fragment.getString(R.string.money_pefix) + PriceFormatter.format(groupon.groupon_price.floatValue()));
        normalPriceText.setText(fragment.getString(R.string.money_pefix) + PriceFormatter.format(fragment.goodsDetail.data.sell_price.floatValue()));
        // Remaining slots are group size minus one minus joined members, e.g. a group of 5 with 2
        // joined shows 5 - 1 - 2 = 2.
        peopleText.setText("" + (groupon.groupon_count - 1 - groupon.userinfo.join.size()));

        // start the countdown only once per fragment
        if(fragment.grouponCountdown==null)
        {
            // The task keeps a reference to this holder, so holders created later do not take over
            // the countdown views.
            fragment.grouponCountdown = new GrouponCountdownTask(this, fragment);
            // The first tick comes one second from now; each tick then reposts itself.
            fragment.countdownHandler.postDelayed(fragment.grouponCountdown, 1000);
        }
    }

}
