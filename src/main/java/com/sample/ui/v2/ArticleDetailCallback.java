/*
 * Handles the article-detail result for FragmentArticalDetail. It stops the loading indicator,
 * then either toasts an error or parses the JSON into the fragment's detail and refreshes the
 * adapter when the code is 200.
 */
package com.sample.ui.v2;

import com.qx.starenjoyplus.datajson.v2.RArtcialDetail;
import com.qx.starenjoyplus.api.ErrorHelper;
import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class ArticleDetailCallback implements ResultCallback {
    final FragmentArticalDetail fragment;

    ArticleDetailCallback(FragmentArticalDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(final ResultEvent result) {
        // Results that arrive after the fragment is gone, or that have no payload, are dropped
        // before any UI is touched.
        if (!fragment.isAlive() || (result == null) || (result.getExtra() == null)) {
            return;
        }

        fragment.finishLoading();

        // Only CACHE_UPDATED_REACHEND is success; for any other status, the extra string goes to
        // ErrorHelper to build the toast.
        if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            // error
            ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
        } else {

            String json = (String) result.getExtra();
            // detail is overwritten before the code check, so a non-200 reply still replaces the
            // previous detail.
            fragment.detail = CommonUtils.fromJson(json, RArtcialDetail.class);
            if (fragment.detail != null) {
                if (fragment.detail.code == 200) {
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(fragment.detail.message);
                }
            }
        }
    }
}
