/*
 * Follow button handler for a talent list row. When a user is in the session, it sends a follow or
 * unfollow request for that row's talent and shows a progress overlay, and the list's follow
 * callback answers.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.TalentItem;

import app.common.AppSession;

class TalentItemFollowListener implements View.OnClickListener {


    final TalentItemViewHolder holder;

    final FragmentTalentmore fragment;

    final View view;


    TalentItemFollowListener(TalentItemViewHolder holder, FragmentTalentmore fragment, View view) {
        this.holder = holder;
        this.fragment = fragment;
        this.view = view;
    }


    @Override
    public void onClick(View v) {

        if (AppSession.getInstance().getUserInfo() != null) {

            TalentItem item = holder.fragment.talents.get((Integer) view.getTag());
            // The current state comes from the fragment's isFollowed. The row's position tag
            // travels with the request so the callback can find the item again.
            ApiManager.getInstance().userOrderApi.followTalent("" + item.talent_id, !holder.fragment.isFollowed(item), view.getTag(), holder.fragment.followCallback);
            com.bigkoo.svprogresshud.SVProgressHUD.show(holder.fragment.getContext());

        }

    }


}
