/*
 * Logs a more-stars analytics event, then opens the talent list screen with no state, reaching the
 * host activity through the holder's home fragment.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.umeng.analytics.MobclickAgent;

class MoreStarClickListener implements View.OnClickListener {

    final HomeTalentHeaderHolder holder;
    final FragmentHome home;

    MoreStarClickListener(HomeTalentHeaderHolder holder, FragmentHome home) {

        this.holder = holder;
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(ThisApplication.appContext, "home_click_more_star");

        holder.home.getContext().pushFragmentToBackStack(FragmentTalentmore.class, null);
    }
}
