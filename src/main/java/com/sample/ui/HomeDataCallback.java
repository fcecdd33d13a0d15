/*
 * Handles the home page data response. It ends the loading state, parses the JSON into H0, and on
 * code 200 replaces the fragment's homeData and reloads the whole list. It then initialises the
 * address selector.
 */
package com.sample.ui;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.home.H0;

import addrsel.AddrSelector;
import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class HomeDataCallback implements ResultCallback {
    final FragmentHome home;

    HomeDataCallback(FragmentHome home) {
        this.home = home;

    }

    @Override
    public void onResult(ResultEvent event) {
        if(!home.isAlive() || event == null || event.getExtra() == null)
            return;

        // Loading is finished before the status is checked, so the loading state ends on failure
        // too.
        home.finishLoading();
        if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
        } else {
            H0 resData = CommonUtils.fromJson((String) event.getExtra(), H0.class);
            if (resData != null) {
                if (resData.code == 200) {
                    home.homeData = resData;
                    // A full reload is needed because the adapter recomputes every row position
                    // from the new data.
                    home.homeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(resData.message);
                }
            } else {
                // A null result from fromJson shows a fixed resource message instead of the raw
                // payload.
                ToastUtil.showRes(R.string.errhint_homepage_requestdatafailed);
            }
        }

        // This runs for every delivered result, whether it succeeded or failed, but not when the
        // early return was taken.
        AddrSelector.init(ThisApplication.context);
    }
}
