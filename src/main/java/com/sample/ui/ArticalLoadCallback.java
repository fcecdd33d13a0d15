/*
 * Turns the article detail response into the screen content. When the load completes with code 200
 * and data is present, it keeps the parsed article on the fragment, sets the toolbar title, builds
 * the title section and the recommendation panel in the same host layout, and asks the fragment to
 * show goods info. Any other outcome shows a toast, and events that arrive after the fragment is
 * gone or without a payload are ignored.
 */
package com.sample.ui;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.article.Aartical_id;

class ArticalLoadCallback implements ResultCallback {
    final FragmentArticaldetail fragment;

    ArticalLoadCallback(FragmentArticaldetail detail) {
        fragment = detail;
    }

    @Override
    public void onResult(ResultEvent resultEvent) {
        if (!fragment.isAlive() || null == resultEvent
                || null == resultEvent.getExtra()) {
            return;
        }
        SVProgressHUD.dismiss(fragment.getContext());

        if (resultEvent.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
            String json = (String) resultEvent.getExtra();
            // The fragment's article is replaced even when parsing fails, so it can become null or
            // hold an error response; the holders read fragment.article.data.
            fragment.article = CommonUtils.fromJson(json, Aartical_id.class);
            if (fragment.article == null) {
                ToastUtil.show(ErrorHelper.getErrorMessage(json));
            } else if (fragment.article.code == 200) {
                if (fragment.article.data != null) {
                    fragment.tvTitle.setText(fragment.article.data.title);
                    // Order matters: the title holder adds its row to the host layout first, so
                    // the recommendation panel is appended below it, and bind must run after
                    // article is set because it reads its data.
                    fragment.titleHolder = new ArticalTitleHolder(fragment, fragment.llHost);
                    fragment.titleHolder.bind();
                    fragment.goodsPanel = new RecommendHolder(fragment, fragment.llHost);
                    fragment.showGoodsInfo();
                } else {
                    ToastUtil.show(fragment.article.message);
                }
            } else {
                ToastUtil.show(fragment.article.message);
            }
        } else {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) resultEvent.getExtra()));
        }
    }

}
