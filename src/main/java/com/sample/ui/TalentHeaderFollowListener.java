/*
 * Follow button handler in the talent detail header. It logs an analytics event. When a user is in
 * the session, it sends a follow or unfollow request for the talent and shows a progress overlay
 * that the detail follow callback later dismisses.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.umeng.analytics.MobclickAgent;

import app.common.AppSession;

class TalentHeaderFollowListener implements View.OnClickListener {


    final TalentHeaderViewHolder holder;

    final FragmentTalentdetail fragment;

    final View view;


    TalentHeaderFollowListener(TalentHeaderViewHolder holder, FragmentTalentdetail fragment, View view) {
        this.holder = holder;
        this.fragment = fragment;
        this.view = view;
    }


    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(ThisApplication.appContext, "star_click_follow");
        // Without session user info, nothing else happens after the analytics event.
        if (AppSession.getInstance().getUserInfo() != null) {
            // The boolean is true when the talent is not followed yet (follow_me is 0 or less).
            // The header's position tag travels with the request so the callback can redraw that
            // row.
            ApiManager.getInstance().userOrderApi.followTalent("" + holder.fragment.talent.talent_id, holder.fragment.talent.follow_me <= 0, view.getTag(), holder.fragment.followCallback);
            com.bigkoo.svprogresshud.SVProgressHUD.show(holder.fragment.getContext());
        }
    }


}
