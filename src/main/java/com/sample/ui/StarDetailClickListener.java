/*
 * Logs an analytics event and opens the talent detail page for a home-feed article's talent. It
 * reads the position from the holder's own itemView tag rather than from the tapped view, so one
 * instance serves several tap targets in the row.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.home.H0;
import com.umeng.analytics.MobclickAgent;

class StarDetailClickListener implements View.OnClickListener {

    final HomeArticleHolder holder;

    StarDetailClickListener(HomeArticleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(ThisApplication.appContext,
                "home_click_article_star_detail");
        H0.Article article = holder.home.homeData.data.article.get(holder.home.homeAdapter.toArticleIndex((Integer) holder.itemView
                .getTag()));

        holder.home.getContext()
                .pushFragmentToBackStack(FragmentTalentdetail.class, article.talent_id + "");
    }

}
