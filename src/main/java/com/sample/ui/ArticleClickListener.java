/*
 * Handles a tap on an article row of the talent detail list. It logs an analytics event, finds the
 * row's article and pushes the article detail page with state built from that article.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.publicuse.ArticalItem;
import com.umeng.analytics.MobclickAgent;

class ArticleClickListener implements View.OnClickListener {


    final ArticleViewHolder holder;

    final FragmentTalentdetail fragment;

    final View view;


    ArticleClickListener(ArticleViewHolder holder, FragmentTalentdetail fragment, View view) {
        this.holder = holder;
        this.fragment = fragment;
        this.view = view;
    }


    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(ThisApplication.appContext, "star_click_article_detail");
        int position = (Integer) view.getTag();
        // The row tag is its adapter position, and position 0 is the talent header, so the article
        // index is position minus one: tag 3 gives articles.get(2).
        ArticalItem item = holder.fragment.articles.get(position - 1);
        ArticalDetailState state = new ArticalDetailState();
        state.articleId = "" + item.id;
        state.position = 1;
        // The detail page is told the talent is followed only when follow_me is positive.
        state.followed = holder.fragment.talent.follow_me > 0;
        holder.fragment.getContext().pushFragmentToBackStack(FragmentArticaldetail.class, state);
    }


}
