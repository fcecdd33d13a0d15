/*
 * Logs the featured-talent analytics event and opens that talent's detail page. The id comes from
 * homeData.data.talent at click time, not from a row tag.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.umeng.analytics.MobclickAgent;

class StarTodayClickListener implements View.OnClickListener {

    final HomeTalentHeaderHolder holder;
    final FragmentHome home;

    StarTodayClickListener(HomeTalentHeaderHolder holder, FragmentHome home) {

        this.holder = holder;
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(ThisApplication.appContext, "home_click_star_today");

        holder.home.getContext()
                .pushFragmentToBackStack(FragmentTalentdetail.class,
                        holder.home.homeData.data.talent.id + "");
    }
}
