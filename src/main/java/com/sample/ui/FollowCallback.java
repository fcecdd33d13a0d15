/*
 * Applies a follow toggle after the server confirms it. It dismisses the progress overlay, works
 * out which home article was tapped, flips its follow flag and copies the new flag to every
 * article by the same talent. Each changed row is refreshed.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.home.H0;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.net.NetRequest;

class FollowCallback implements ResultCallback {
    final FragmentHome home;

    FollowCallback(FragmentHome home) {
        this.home = home;

    }

    @Override
    public void onResult(ResultEvent event) {
        if(!home.isAlive() || event == null || event.getExtra() == null)
            return;

        // The overlay is dismissed before the status is checked, so it goes away on both success
        // and failure.
        com.bigkoo.svprogresshud.SVProgressHUD.dismiss(home.getContext());
        if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
        } else {
            RspBase resData = CommonUtils.fromJson((String) event.getExtra(), RspBase.class);
            if (resData != null) {
                if (resData.code == 200) {
                    // The request's data is the adapter position that was tapped. toArticleIndex
                    // turns it into an article index. For example, with selectedTitlePos 4,
                    // position 6 maps to article 1.
                    NetRequest request = (NetRequest)event.getData();
                    H0.Article clickedItem = home.homeData.data.article.get(home.homeAdapter.toArticleIndex((int) request.getData()));
                    // The new value is the opposite of the tapped item's current state: a positive
                    // follow becomes 0 and 0 or less becomes 1. All matching articles get this
                    // same value, even if they disagreed before.
                    int newFollow = clickedItem.follow > 0 ? 0 : 1;

                    // update every article of the same talent
                    int pos = 0;
                    for(H0.Article article : home.homeData.data.article) {
                        if(article.talent_id == clickedItem.talent_id) {
                            article.follow = newFollow;
                            // pos counts articles in list order, so toAdapterPosition maps it back
                            // to the row to refresh. This relies on selectedTitlePos from the
                            // adapter's last count.
                            int adapterPos = home.homeAdapter.toAdapterPosition(pos);
                            home.homeAdapter.notifyItemChanged(adapterPos);
                        }
                        pos++;
                    }
                } else {
                    ToastUtil.show(resData.message);
                }
            } else {
                ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            }
        }
    }
}
