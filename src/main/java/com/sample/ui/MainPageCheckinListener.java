/*
 * Handles the daily check-in response on the main page. When the fragment is alive and the event
 * has a payload, a non-final status is toasted as an error. A parsed response with code 200
 * records the sign-in time and shows the main page popup, which is created once and reused
 * afterwards.
 */
package com.sample.ui;

import com.qx.starenjoyplus.datajson.RspBase;
import com.sample.ui.popup.MainPagePopup;

import app.common.CommonUtils;
import app.common.PrefsStore;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import com.qx.starenjoyplus.api.ErrorHelper;
import app.common.ToastUtil;

class MainPageCheckinListener implements ResultCallback {
    final FragmentMainpage fragment;

    MainPageCheckinListener(FragmentMainpage mainpage) {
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
                RspBase signinResult = CommonUtils.fromJson(gsonString, RspBase.class);
                if (signinResult != null) {
                    if (signinResult.code == 200) {
                        PrefsStore.getInstance().saveSigninTime();

                        // The popup is built lazily, with a close listener that holds this object
                        // and uses it to reach the fragment.
                        if (fragment.popup == null) {
                            fragment.popup = new MainPagePopup(fragment.getActivity(),
                                    fragment.rootView, new MainPagePopupCloseListener(this));
                        }

                        // Showing is skipped when the popup is already visible.
                        if (!fragment.popup.isShowing()) {
                            fragment.popup.show(0.3f);
                        }
                    }
                }
            }
        }
    }

}
