/*
 * Opens the article detail screen for a home-feed article row, logging an analytics event first.
 * The Integer tag on the item view is a list position, which homeAdapter.toArticleIndex turns into
 * an index into homeData.data.article.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.home.H0;
import com.umeng.analytics.MobclickAgent;

class HomeArticleClickListener implements View.OnClickListener {

    final View view;
    final HomeArticleHolder holder;
    final FragmentHome home;

    HomeArticleClickListener(HomeArticleHolder holder, FragmentHome home,
            View view) {
        this.holder = holder;
        this.home = home;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(ThisApplication.appContext, "home_click_article_detail");

        H0.Article article = holder.home.homeData.data.article.get(holder.home.homeAdapter
                .toArticleIndex((Integer) view.getTag()));

        ArticalDetailState state = new ArticalDetailState();
        state.articleId = article.id + "";
        state.position = article.category_id;
        // A follow value above zero opens the page as followed; zero or less opens it as not
        // followed.
        state.followed = article.follow > 0;
        holder.home.getContext().pushFragmentToBackStack(FragmentArticaldetail.class, state);
    }
}
