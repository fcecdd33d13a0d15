/*
 * Processes the server's reply to a follow or unfollow request from the article detail screen. On
 * a completed load with code 200 it flips the fragment's shared followed flag, records the new
 * value in the app session under the talent id, and rebinds the title holder so the button label
 * changes. Other codes or statuses show a toast.
 */
package com.sample.ui;

import app.common.AppSession;
import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

class ArticalFollowCallback implements ResultCallback {
    final FragmentArticaldetail fragment;

    ArticalFollowCallback(FragmentArticaldetail detail) {
        fragment = detail;
    }

    @Override
    public void onResult(ResultEvent event) {
        // When the fragment is no longer alive or there is no JSON payload, everything is skipped,
        // including hiding the progress indicator.
        if (fragment.isAlive() && null != event && null != event.getExtra()) {
            SVProgressHUD.dismiss(fragment.getContext());
            if (event.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
                RspBase response = CommonUtils.fromJson((String) event.getExtra(), RspBase.class);
                if (null != response) {
                    // Only a 200 reply flips the flag; an unparseable body (null response) is
                    // dropped with no toast.
                    if (response.code == 200) {
                        if (!fragment.state.followed) {
                            fragment.state.followed = true;
                        } else {
                            fragment.state.followed = false;
                        }
                        // The session stores 1 for followed and 0 for not; for example, a first
                        // successful tap on an unfollowed talent stores 1.
                        AppSession.getInstance().addFollowState(fragment.article.data.talent_id,fragment.state.followed?1:0);
                        fragment.titleHolder.bind();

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
