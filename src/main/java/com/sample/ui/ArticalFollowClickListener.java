/*
 * Starts a follow or unfollow request when a signed-in user taps the follow button. The request
 * asks for the opposite of the current followed flag and routes its reply to the fragment's follow
 * callback, which flips the flag on success.
 */
package com.sample.ui;

import android.view.View;

import app.common.AppSession;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.umeng.analytics.MobclickAgent;

class ArticalFollowClickListener implements View.OnClickListener {

    final ArticalTitleHolder holder;

    ArticalFollowClickListener(ArticalTitleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no user info in the session the tap does nothing: no request is sent and no
        // progress indicator is shown.
        if (AppSession.getInstance().getUserInfo() != null) {
            MobclickAgent.onEvent(ThisApplication.appContext, "article_click_follow");
            ApiManager.getInstance().userOrderApi.followTalent(""
                            + holder.fragment.article.data.talent_id,
                    !holder.fragment.state.followed, null, holder.fragment.followCallback);
            // The follow callback hides this indicator again when the reply arrives.
            SVProgressHUD.show(holder.fragment.getContext());
        }
    }
}
