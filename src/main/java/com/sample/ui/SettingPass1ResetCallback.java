/*
 * Handles the reply to the password reset request. On code 200 it saves the returned user data in
 * the session, copies the phone and the new plain password to the fragment and to prefs, and then
 * pops the fragment. Any other outcome shows a toast.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Login;

import app.common.AppSession;
import app.common.CommonUtils;
import app.common.PrefsStore;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class SettingPass1ResetCallback implements ResultCallback {
	final FragmentSettingpass1 fragment;
	
	SettingPass1ResetCallback(FragmentSettingpass1 fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(ResultEvent source) {
		if (!fragment.isAlive()) {
			return;
		}
		// The HUD is dismissed before the null check, so even a reply without data clears the
		// progress shown since submit.
		SVProgressHUD.dismiss(fragment.getContext());
		if (source == null || source.getExtra() == null) {
			return;
		}
		if (source.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) source
					.getExtra()));
		} else {
			String data = (String) source.getExtra();

			Login item = CommonUtils.fromJson(data,
					Login.class);
			if (item != null) {
				if (item.code == 200) {
					AppSession.getInstance().setUserInfo(item.data);
					// The values are read again from the input fields at this point, so they match
					// what the user sees when the reply arrives.
					fragment.phoneNumber = fragment.phoneInput.getText().toString();
					fragment.password = fragment.passwordInput.getText().toString();
					PrefsStore.getInstance().setWhoAmI(fragment.phoneNumber);
					PrefsStore.getInstance().setPassword(fragment.password);
					fragment.getContext().popTopFragment(fragment);
				} else {
					ToastUtil.show(item.message);
				}
			}
		}
	}
			
}
