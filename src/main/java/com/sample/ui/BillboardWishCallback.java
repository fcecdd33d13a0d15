/*
 * Handles the reply to a wish deletion. Non-200 codes and failed statuses show a toast, while
 * success shows nothing. In both cases the progress indicator is then hidden and the billboard's
 * first page is reloaded so the list matches the server.
 */
package com.sample.ui;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

class BillboardWishCallback implements ResultCallback {

    final FragmentBillboard fragment;

    BillboardWishCallback(FragmentBillboard billboard) {
        fragment = billboard;
    }

    @Override
    public void onResult(ResultEvent resultEvent) {
        if (!fragment.isAlive() || null == resultEvent
                || null == resultEvent.getExtra()) {
            return;
        }

        if (resultEvent.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
            String json = (String) resultEvent.getExtra();

            RspBase response = CommonUtils.fromJson(json, RspBase.class);
            if (null != response) {
                if (response.code != 200) {
                    ToastUtil.show(response.message);
                }
            }
        } else {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) resultEvent.getExtra()));
        }

        // This runs after success and failure alike, so a failed delete still reloads page one.
        SVProgressHUD.dismiss(fragment.getContext());
        fragment.loadFirstPage();
    }

}
