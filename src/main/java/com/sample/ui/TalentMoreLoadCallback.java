/*
 * Handles the reply to loading a page of talents. It ends the fragment's loading state and closes
 * the progress overlay. On a final reply whose parsed code is 200, it passes the data to
 * showTalents; other statuses or codes show a toast.
 */
package com.sample.ui;

import com.google.gson.Gson;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.talent.T0;

import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.obreno.CacheStatus;
import app.common.ToastUtil;

class TalentMoreLoadCallback implements ResultCallback {


    final FragmentTalentmore fragment;


    TalentMoreLoadCallback(FragmentTalentmore fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(ResultEvent event) {
        if (fragment.isAlive()) {
            if (event != null && event.getExtra() != null) {

                // finishLoading runs on every reply with a non-null extra, so it runs on failed
                // replies too.
                fragment.finishLoading();

                com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());
                if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                    ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
                } else {
                    String json = (String) event.getExtra();
                    T0 data = new Gson().fromJson(json, T0.class);
                    // A null parse result is dropped without any message.
                    if (data != null) {
                        if (data.code == 200) {
                            fragment.showTalents(data);
                        } else {
                            ToastUtil.show(data.message);
                        }
                    }
                }
            }
        }
    }


}
