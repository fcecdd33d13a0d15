/*
 * Handles the reply to the talent application submission. When a payload arrives for a live
 * fragment, it hides the progress indicator, disables the complete button, and shows the server
 * message whatever the code, or an error message when the request failed.
 */
package com.sample.ui;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.common.CommonUtils;
import app.common.ToastUtil;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

class TalentLoadCallback implements ResultCallback {
    final FragmentApplay2Talent talent;

    TalentLoadCallback(FragmentApplay2Talent talent) {
        this.talent = talent;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (talent.isAlive() && null != event && null != event.getExtra()) {
            SVProgressHUD.dismiss(talent.getContext());
            // The button is disabled on every reply, success or failure, before the status is
            // checked.
            talent.completeButton.setEnabled(false);
            if (event.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
                RspBase response = CommonUtils.fromJson((String) event.getExtra(), RspBase.class);
                if (null != response) {
                    if (response.code == 200) {
                        ToastUtil.show(response.message);
                    } else {
                        ToastUtil.show(response.message);
                    }
                }
            } else {
                ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            }
        }
    }
}
