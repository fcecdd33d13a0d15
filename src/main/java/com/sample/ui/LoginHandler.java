/*
 * Turns a third-party sign-in result stored on the login fragment into a call to the third-party
 * login API. Message 0 reads resultBundle, sets the token and open id, maps the platform to a
 * number and sends them with the fragment's loginCallback.
 */
package com.sample.ui;

import android.os.Handler;
import android.os.Message;

import com.qx.starenjoyplus.api.ApiManager;

class LoginHandler extends Handler {

    final FragmentLogin login;

    LoginHandler(FragmentLogin login) {
        this.login = login;
    }

    @Override
    public void handleMessage(Message msg) {
        // resultBundle must be set before message 0 arrives. The "weixin".equals form also handles
        // a missing source value, which then takes the plain token.
        if (msg.what == 0) {
            // WeChat logins use the refresh token instead of the access token
            if ("weixin".equals(login.resultBundle
                    .getString("source"))) {
                login.thirdPartyType = ThirdPartyType.WEIXIN;
                login.accessToken = login.resultBundle
                        .getString("refresh_token");
            } else
                login.accessToken = login.resultBundle
                        .getString("token");
            login.openId = login.resultBundle.getString("openid");

            // Platform numbers: QQ 1, SINA 2, WEIXIN 3; an unset or other platform keeps the
            // default of 1.
            int type = 1;
            if (login.thirdPartyType == ThirdPartyType.WEIXIN)
                type = 3;
            else if (login.thirdPartyType == ThirdPartyType.SINA)
                type = 2;
            else if (login.thirdPartyType == ThirdPartyType.QQ)
                type = 1;
            ApiManager.getInstance().apiClient.thirdPartyLogin(login.openId, login.accessToken, type,
                    type, login.loginCallback);
        } else if (msg.what == 1) {
        }
    }

};
