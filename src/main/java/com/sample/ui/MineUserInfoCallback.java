/*
 * Handles the result of refreshing user info for the mine screen. On code 200 it updates the
 * session's user info and redraws the screen. On another code it shows the message; if that code
 * is a retry code, it clears the stored login data and session user and opens the login screen.
 * Results that arrive after the fragment is gone, or that carry no data, are dropped.
 */
package com.sample.ui;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.common.AppSession;
import app.common.PrefsStore;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Login;

class MineUserInfoCallback implements ResultCallback {
	final FragmentMine mine;

	MineUserInfoCallback(FragmentMine mine) {
		this.mine = mine;
	}

	@Override
	public void onResult(ResultEvent event) {
		if (!mine.isAlive()) {
			return;
		}
		if (null == event || null == event.getExtra()) {
			return;
		}

		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
		} else {
			Login login = CommonUtils.fromJson((String) event.getExtra(), Login.class);
			if(login == null) {
				return;
			}
			if (login.code == 200) {
				AppSession.getInstance().updateUserInfo(login.data);
				mine.refreshUserInfo();
			} else {
				ToastUtil.show(login.message);
				if (ErrorHelper.isRetryCode(login.code)) {
					// Blanks the saved account name, password, social open id and token, and
					// resets the social login flag to 0.
					PrefsStore.getInstance().setWhoAmI("");
					PrefsStore.getInstance().setPassword("");
					PrefsStore.getInstance().setSnsLogin(0);
					PrefsStore.getInstance().setSnsOpenId("");
					PrefsStore.getInstance().setSnsToken("");
					
					AppSession.getInstance().setUserInfo(null);
					if(null == AppSession.getInstance().getUserInfo())
					{
						mine.getContext().pushFragmentToBackStack(FragmentLogin.class,  null);
					}
				}
			}
		}
	}
}
