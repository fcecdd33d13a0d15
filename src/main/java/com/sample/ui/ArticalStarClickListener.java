/*
 * Opens the talent detail screen for the article's author when the author area is tapped, logging
 * an analytics event first. The talent id is passed as a string argument.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.umeng.analytics.MobclickAgent;

class ArticalStarClickListener implements View.OnClickListener {
    final ArticalTitleHolder holder;

    ArticalStarClickListener(ArticalTitleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(ThisApplication.appContext, "article_click_star_detail");
        // The article must already be loaded, since this reads article.data.talent_id.
        holder.fragment.getContext().pushFragmentToBackStack(FragmentTalentdetail.class,
                "" + holder.fragment.article.data.talent_id);
    }

}
