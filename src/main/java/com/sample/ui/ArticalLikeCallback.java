/*
 * Processes the reply to a like or unlike request for the article. On a completed load with code
 * 200 it toggles like_me between 1 and 0, moves like_nums by one to match, and rebinds the title
 * holder so the heart and count refresh. Failures show a toast, and nothing happens if the
 * fragment is gone or the event has no payload.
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

class ArticalLikeCallback implements ResultCallback {
    final FragmentArticaldetail fragment;

    ArticalLikeCallback(FragmentArticaldetail detail) {
        fragment = detail;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (fragment.isAlive() && null != event && null != event.getExtra()) {
            SVProgressHUD.dismiss(fragment.getContext());
            if (event.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
                RspBase response = CommonUtils.fromJson((String) event.getExtra(), RspBase.class);
                if (null != response) {
                    if (response.code == 200) {
                        // The direction follows the current local value, not the server reply:
                        // like_me 0 with 12 likes becomes like_me 1 with 13, and a second success
                        // returns it to 0 with 12.
                        if (fragment.article.data.like_me <= 0) {
                            fragment.article.data.like_me = 1;
                            fragment.article.data.like_nums++;
                        } else {
                            fragment.article.data.like_me = 0;
                            fragment.article.data.like_nums--;
                        }
                        fragment.titleHolder.bind();

                    } else {
                        ToastUtil.show(response.message);
                    }
                } else {
                    ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
                }
            } else {
                ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            }
        }
    }

}
