/*
 * Sends a follow or unfollow request for the talent on the master homepage and shows a progress
 * HUD until FollowCallback dismisses it.
 */
package com.sample.ui.v2;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.umeng.analytics.MobclickAgent;

import app.common.AppSession;

class FollowClickListener implements android.view.View.OnClickListener
{
    FollowClickListener(FragmentMasterHomepage fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Nothing is sent until the fragment's dynamic data has loaded.
        if (fragment.dynamicData == null) return;
        MobclickAgent.onEvent(ThisApplication.context, "star_click_follow");
        // A request is only made when a session user exists; otherwise the click does nothing
        // after the analytics event.
        if (AppSession.getInstance().getUserInfo() != null)
        {
            // Passing true (follow_me <= 0) asks to follow, and false asks to unfollow.
            ApiManager.getInstance().userOrderApi.followTalent(
                    "" + fragment.dynamicData.talent_id,
                    fragment.dynamicData.follow_me <= 0,
                    null,
                    fragment.followCallback);
            SVProgressHUD.show(fragment.getContext());
        }
    }

    final FragmentMasterHomepage fragment;
}
