/*
 * Callback for third-party sign-in. On success it stores the returned bundle, token and open id on
 * the login fragment, records which platform was used, and passes message 0 with the bundle to the
 * fragment's handleMessage. Errors and cancellations are only logged.
 */
package com.sample.ui;

import android.os.Bundle;
import android.os.Message;

import com.qx.starenjoyplus.share.ShareCallback;

import app.log.Logger;

class LoginListener implements ShareCallback {

    final FragmentLogin login;

    LoginListener(FragmentLogin login) {
        this.login = login;
    }

    @Override
    public void onSuccess(String platform, Bundle bundle) {
        login.resultBundle = bundle;
        Logger.debug(login.resultBundle.toString());
        login.accessToken = login.resultBundle.getString("token");
        login.openId = login.resultBundle.getString("openid");

        // qzone maps to QQ, sina to SINA and weixin to WEIXIN; any other platform string leaves
        // thirdPartyType as it was.
        if (platform.equals("qzone")) {
            login.thirdPartyType = ThirdPartyType.QQ;
        } else if (platform.equals("sina")) {
            login.thirdPartyType = ThirdPartyType.SINA;
        } else if (platform.equals("weixin")) {
            login.thirdPartyType = ThirdPartyType.WEIXIN;
        }

        Message msg = Message.obtain();
        msg.what = 0;
        login.handleMessage(msg, login.resultBundle);
    }

    @Override
    public void onError(String platform, String error) {
        // A null error is logged as an empty string.
        Logger.error(error == null ? "" : error);
    }

    @Override
    public void onCancel(String platform, Bundle bundle) {
        Logger.debug("cancel");
    }
}
