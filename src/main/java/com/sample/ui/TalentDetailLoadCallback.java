/*
 * Handles the reply to loading a talent's detail. It closes the progress overlay and ends the
 * fragment's loading state. On a final reply it parses the body with Gson and passes the result to
 * showTalent; any other status shows an error toast.
 */
package com.sample.ui;

import com.google.gson.Gson;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.talent.Ttalent_id;

import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.obreno.CacheStatus;
import app.common.ToastUtil;

class TalentDetailLoadCallback implements ResultCallback {


    final FragmentTalentdetail fragment;


    TalentDetailLoadCallback(FragmentTalentdetail fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(ResultEvent event) {
        if (fragment.isAlive()) {
            if (event != null && event.getExtra() != null) {
                com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());
                // finishLoading runs before the status check, so it runs on failed replies too.
                fragment.finishLoading();
                if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                    ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
                } else {
                    String json = (String) event.getExtra();
                    // No response code is checked here; showTalent gets whatever Gson parsed.
                    Ttalent_id talentDetail = new Gson().fromJson(json, Ttalent_id.class);
                    fragment.showTalent(talentDetail);
                }
            }
        }
    }


}
