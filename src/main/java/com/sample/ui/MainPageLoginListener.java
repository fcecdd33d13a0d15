/*
 * Handles a background login result on the main page. When the fragment is alive and the event has
 * a payload, a non-final status is toasted. A response with code 200 stores the user in the
 * session, refreshes each child page that exists, and then runs the daily login check. Any other
 * code toasts the server message.
 */
package com.sample.ui;

import com.qx.starenjoyplus.datajson.user.Login;

import app.common.AppSession;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import com.qx.starenjoyplus.api.ErrorHelper;

class MainPageLoginListener implements ResultCallback {
    final FragmentMainpage fragment;

    MainPageLoginListener(FragmentMainpage mainpage) {
        this.fragment = mainpage;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (fragment.isAlive() && event != null && event.getExtra() != null) {
            if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                String message = ErrorHelper.getErrorMessage((String) event.getExtra());
                ToastUtil.show(message);
            } else {
                String gsonString = (String) event.getExtra();
                final Login loginResult = new com.google.gson.Gson().fromJson(gsonString, Login.class);
                // A null parse result falls through without any message.
                if (loginResult != null) {
                    if (loginResult.code == 200) {
                        AppSession.getInstance().setUserInfo(loginResult.data);
                        // A child page may not have been created yet, so each one is checked for
                        // null before it is refreshed.
                        if (fragment.homeFragment != null) {
                            fragment.homeFragment.refreshHome();
                        }

                        if (fragment.mineFragment != null) {
                            fragment.mineFragment.refreshUserInfo();
                        }

                        if (fragment.cartFragment != null) {
                            fragment.cartFragment.loadCart();
                        }

                        fragment.checkDailyLogin();
                    } else {
                        ToastUtil.show(loginResult.message);
                    }
                }
            }
        }
    }
}
