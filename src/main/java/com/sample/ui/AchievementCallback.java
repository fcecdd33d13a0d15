/*
 * Handles the server reply to a user achievement request for FragmentAchivement. It runs only
 * while the fragment is alive and the event carries a payload, and it first closes the progress
 * HUD. A failed request shows an error toast. Otherwise the JSON is parsed into an Achievement
 * stored on the fragment: code 200 shows the summary layout, fills the invited and point texts and
 * refreshes the fragment's adapter, and any other code shows the server message.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Achievement;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.common.CommonUtils;
import app.common.ToastUtil;

class AchievementCallback implements ResultCallback
{
    final FragmentAchivement fragment;

    AchievementCallback(FragmentAchivement fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event)
    {
        if (fragment.isAlive() && event != null && event.getExtra() != null)
        {
            com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());
            // Any status other than CACHE_UPDATED_REACHEND counts as a failure, and the extra is
            // then read as error text for ErrorHelper.
            if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND)
                ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            else
            {
                String rspString = (String) event.getExtra();
                fragment.achievement = CommonUtils.fromJson(rspString, Achievement.class);
                if (fragment.achievement != null)
                {
                    if (fragment.achievement.code == 200)
                    {
                        fragment.achievementLayout.setVisibility(View.VISIBLE);
                        fragment.invitedText.setText(fragment.achievement.data.total);
                        fragment.achievementText.setText(fragment.achievement.data.point + "");

                        fragment.adapter.notifyDataSetChanged();
                    }
                    else
                        ToastUtil.show(fragment.achievement.message);
                }
            }
        }
    }
}
