/*
 * Toggles following of an article's talent from the home feed's follow button.
 */
package com.sample.ui;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.home.H0;

import app.common.AppSession;

class QuickPurchaseClickListener implements View.OnClickListener {

    final View view;
    final HomeArticleHolder holder;
    final FragmentHome home;

    QuickPurchaseClickListener(HomeArticleHolder holder, FragmentHome home,
            View view) {
        this.holder = holder;
        this.home = home;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless the session has user info.
        if (AppSession.getInstance().getUserInfo() != null) {
            H0.Article item = holder.home.homeData.data.article.get(holder.home.homeAdapter
                    .toArticleIndex((Integer) view.getTag()));

            // Asks to follow when the article's follow value is 0 or less and to unfollow
            // otherwise, passing the row tag along for followCallback. Example: follow 0 sends
            // true, follow 1 sends false.
            ApiManager.getInstance().userOrderApi
                    .followTalent(item.talent_id + "", item.follow <= 0, view.getTag(),
                            holder.home.followCallback);
            // The progress overlay is shown after the request is issued.
            SVProgressHUD.show(holder.home.getContext());
        }
    }

}
