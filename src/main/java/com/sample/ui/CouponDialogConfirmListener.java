/*
 * Positive-button handler for the coupon dialog. It commits the successful login by storing the
 * user data in the session and saving the phone number and password that the login form left on
 * the fragment. It then logs an analytics event and closes the login fragment.
 */
package com.sample.ui;

import android.content.DialogInterface;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.user.Login;
import com.umeng.analytics.MobclickAgent;

import app.common.AppSession;
import app.common.PrefsStore;

class CouponDialogConfirmListener implements DialogInterface.OnClickListener {
    final CouponLoginListener owner;
    final Login login;

    CouponDialogConfirmListener(CouponLoginListener owner, final Login login) {
        this.owner = owner;
        this.login = login;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSession.getInstance().setUserInfo(login.data);
        PrefsStore.getInstance().setWhoAmI(owner.fragment.phoneNumber);
        PrefsStore.getInstance().setPassword(owner.fragment.password);

        MobclickAgent.onEvent(ThisApplication.appContext,
                "login_register_success");

        // The flag is set before the fragment is popped, so it is already in place when the pop
        // runs.
        owner.fragment.skipTabSwitch = true;
        owner.fragment.getContext().popTopFragment(owner.fragment);
    }
}
