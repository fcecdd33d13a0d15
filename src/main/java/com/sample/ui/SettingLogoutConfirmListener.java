/*
 * Handles the logout confirm dialog. On ok it logs an event, marks EXIT as pending, sends the
 * logout request and clears user data. The dialog is dismissed in either case.
 */
package com.sample.ui;

import android.app.Dialog;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.umeng.analytics.MobclickAgent;

import addrsel.widget.EditorListener;

class SettingLogoutConfirmListener implements EditorListener {
	final FragmentSetting fragment;
	
	SettingLogoutConfirmListener(FragmentSetting fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onConfirm(Dialog dialog, Object tag, boolean ok) {
		if (ok) {
			MobclickAgent.onEvent(ThisApplication.appContext, "logout");
			fragment.pendingAction = SettingAction.EXIT;
			ApiManager.getInstance().apiClient
					.logout(null, new SettingLogoutCallback(this));
			// Local data is cleared right after the request is sent, without waiting for its
			// reply.
			fragment.clearUserData();
		}
		dialog.dismiss();
	}
}
