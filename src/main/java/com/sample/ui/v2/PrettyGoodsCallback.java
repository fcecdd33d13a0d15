/*
 * Handles the home data request for FragmentPrettyGoods. For a live fragment with a result it
 * hides the progress HUD, then either toasts an error or parses the JSON into fragment.home. On
 * success with article categories it appends them, builds a PrettyGoodsPagerAdapter over them and
 * attaches the tab indicator to the pager at page 0.
 */
package com.sample.ui.v2;

import com.bigkoo.svprogresshud.SVProgressHUD;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.log.Logger;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RHome;

class PrettyGoodsCallback implements ResultCallback {
    final FragmentPrettyGoods fragment;

    PrettyGoodsCallback(FragmentPrettyGoods fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (!fragment.isAlive() || event == null || event.getExtra() == null) {
            return;
        }

        // The HUD is dismissed before the status check, so it also goes away on failure.
        SVProgressHUD.dismiss(fragment.getContext());
        if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            ToastUtil.show(ErrorHelper.getErrorMessage(((String) event.getExtra())));
            return;
        }

        String result = (String) event.getExtra();
        // fragment.home is assigned even when parsing gives null or a non-200 code; the pager
        // adapter and the home list page read this field.
        fragment.home = CommonUtils.fromJson(result, RHome.class);
        if (fragment.home != null) {
            if (fragment.home.code == 200) {
                if (fragment.home.data.articlecat != null) {
                    // Categories are appended to any already in the list rather than replacing
                    // them.
                    fragment.categories.addAll(fragment.home.data.articlecat);
                    // The pager's page count is the category count, so pages exist only after
                    // categories are added.
                    PrettyGoodsPagerAdapter adapter = new PrettyGoodsPagerAdapter(fragment, fragment.getContext().getSupportFragmentManager());
                    fragment.pager.setAdapter(adapter);
                    fragment.tabIndicator.setViewPager(fragment.pager, 0);
                }
            } else {
                ToastUtil.show(fragment.home.message);
            }
        } else {
            Logger.error("null data return");
        }
    }
}
