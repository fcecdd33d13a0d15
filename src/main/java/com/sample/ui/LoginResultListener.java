/*
 * Handles the result of a login request for both phone and social-network logins. When the
 * fragment is alive and the event has a payload, it hides the progress overlay. Any status other
 * than CACHE_UPDATED_REACHEND is toasted as an error; otherwise the JSON is parsed as a Login. A
 * code of 200 stores the user in the session, saves the credentials for logging in again, and
 * closes the login fragment.
 */
package com.sample.ui;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Login;
import com.umeng.analytics.MobclickAgent;

import app.common.AppSession;
import app.common.CommonUtils;
import app.common.PrefsStore;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.net.NetRequest;

class LoginResultListener implements ResultCallback {
    final FragmentLogin fragment;

    LoginResultListener(FragmentLogin login) {
        this.fragment = login;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (fragment.isAlive() && event != null && event.getExtra() != null) {
            com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());
            if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                String message = ErrorHelper.getErrorMessage((String) event.getExtra());
                ToastUtil.show(message);
            }
            else {
                String gsonString = (String) event.getExtra();
                Login loginResult = CommonUtils.fromJson(gsonString, Login.class);
                if (loginResult != null) {
                    if (loginResult.code == 200) {
                        AppSession.getInstance().setUserInfo(loginResult.data);

                        // The request's own data tells the two paths apart: an Integer login type
                        // marks a social login, and null marks a phone login.
                        if (((NetRequest)event.getData()).getData() != null) {
                            int loginType = (Integer) ((NetRequest)event.getData()).getData();
                            // Types 1, 2 and 3 each log their own analytics event. Any other value
                            // logs none but is still saved below.
                            switch (loginType) {
                                case 1:
                                    MobclickAgent.onEvent(ThisApplication.appContext, "login_tecent_success");
                                    break;
                                case 2:
                                    MobclickAgent.onEvent(ThisApplication.appContext, "login_weibo_success");
                                    break;
                                case 3:
                                    MobclickAgent.onEvent(ThisApplication.appContext, "login_wechat_success");
                                    break;
                            }

                            // Saves the type together with the open id and token read from fields
                            // on the fragment.
                            PrefsStore.getInstance().setSnsLogin(loginType);
                            PrefsStore.getInstance().setSnsOpenId(fragment.openId);
                            PrefsStore.getInstance().setSnsToken(fragment.accessToken);
                        }
                        else {
                            MobclickAgent.onEvent(ThisApplication.appContext, "login_phonenumber_success");

                            // Stores the plain phone number and password that the form copied onto
                            // the fragment.
                            PrefsStore.getInstance().setWhoAmI(fragment.phoneNumber);
                            PrefsStore.getInstance().setPassword(fragment.password);
                        }

                        fragment.getContext().popTopFragment(fragment);
                    }
                    else {
                        // On a non-200 code, a non-null result bundle opens the SNS binding screen
                        // instead of showing the server message.
                        if (fragment.resultBundle != null) {
                            fragment.getContext().pushFragmentToBackStack(FragmentBindSNS.class, fragment.resultBundle);
                        }
                        else {
                            ToastUtil.show(loginResult.message);
                        }
                    }
                }
            }
        }
    }
}
