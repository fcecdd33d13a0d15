/*
 * Handles the login response on a path that offers a coupon. Once the fragment is alive and the
 * event carries a payload, it hides the progress overlay. Any status other than
 * CACHE_UPDATED_REACHEND is toasted as an error; otherwise the JSON is parsed as a Login. A code
 * of 200 opens a dialog whose buttons get this listener and the parsed result, so saving the
 * session waits for the confirm button.
 */
package com.sample.ui;

import android.app.AlertDialog;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Login;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class CouponLoginListener implements ResultCallback {
    final FragmentLogin fragment;

    CouponLoginListener(FragmentLogin fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (fragment.isAlive() && event != null && event.getExtra() != null) {
            com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());
            if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            } else {
                String gsonString = (String) event.getExtra();
                final Login loginResult = CommonUtils.fromJson(gsonString, Login.class);

                // A null parse result is dropped without any toast.
                if (loginResult != null) {
                    if (loginResult.code == 200) {
                        new AlertDialog.Builder(fragment.getActivity())
                                .setTitle("118元新人优惠券已放入你的账户")
                                .setPositiveButton("确定", new CouponDialogConfirmListener(this, loginResult))
                                .setNegativeButton("取消", new CouponDialogCancelListener(this))
                                .show();
                    } else {
                        ToastUtil.show(loginResult.message);
                    }
                }
            }
        }
    }
}
