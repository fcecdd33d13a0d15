/*
 * Handles the result of an article-category page request for FragmentPrettyGoodsList. It drops
 * results for a dead fragment or an outdated request and stops the loading indicator. It then
 * either shows an error toast or parses the JSON text and hands a successful response to the
 * fragment.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RArticleCategory;

class ArticleCategoryCallback implements ResultCallback {
    final FragmentPrettyGoodsList fragment;

    ArticleCategoryCallback(FragmentPrettyGoodsList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event) {
        // The reference check against fragment.pageRequest discards events from any earlier
        // request, so only the latest page result is applied.
        if (!fragment.isAlive() || event == null || event.getExtra() == null || event.getData() != fragment.pageRequest) {
            return;
        }

        fragment.finishLoading();
        // Any status other than CACHE_UPDATED_REACHEND counts as a failure, and ErrorHelper turns
        // the extra string into the message shown.
        if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            return;
        }

        String result = (String) event.getExtra();
        RArticleCategory response = CommonUtils.fromJson(result, RArticleCategory.class);
        // A null parse result is dropped with no message; code 200 counts as success, and any
        // other code shows the server's message.
        if (response != null) {
            if (response.code == 200) {
                fragment.onArticlesLoaded(response);
            } else {
                ToastUtil.show(response.message);
            }
        }
    }
}
