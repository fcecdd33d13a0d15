/*
 * Handles the server reply for the new-password page. On a final reply that parses with code 200,
 * it stores the returned user data in the session, saves the phone and the typed password to
 * preferences and to the page's login info, and closes the page. Other outcomes show a toast or
 * are dropped.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Login;

import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.obreno.CacheStatus;
import app.common.PrefsStore;
import app.common.CommonUtils;
import app.common.ToastUtil;
import app.common.AppSession;

class PassLoginCallback implements ResultCallback {


    final FragmentSettingpass2 page;


    PassLoginCallback(FragmentSettingpass2 fragment) {
        page = fragment;
    }


    @Override
    public void onResult(ResultEvent event) {
        // The body reads the page's fields and views, so replies that arrive after the page is
        // gone are ignored.
        if (page.isAlive()) {
            if (event != null && event.getExtra() != null) {
                // Any status other than CACHE_UPDATED_REACHEND counts as failure, and the extra
                // string is turned into an error message.
                if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                    ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
                } else {
                    Login login = CommonUtils.fromJson((String) event.getExtra(), Login.class);
                    // If parsing gives null, nothing is shown.
                    if (login != null) {
                        if (login.code == 200) {
                            AppSession.getInstance().setUserInfo(login.data);
                            PrefsStore.getInstance().setWhoAmI(page.phone);
                            // The plain typed password is stored here, not the MD5 digest that is
                            // sent on submit.
                            PrefsStore.getInstance().setPassword(page.passwordEdit.getText().toString());
                            page.loginInfo.account = page.phone;
                            page.loginInfo.password = page.passwordEdit.getText().toString();
                            page.getContext().popTopFragment(page);
                        } else {
                            ToastUtil.show(login.message);
                        }
                    }
                }
            }
        }
    }


}
