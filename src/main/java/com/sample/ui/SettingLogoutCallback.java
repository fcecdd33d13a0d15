/*
 * Once the logout request answers, with any result, this pops the settings fragment if it is still
 * alive. The result itself is never read.
 */
package com.sample.ui;

import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class SettingLogoutCallback implements ResultCallback {
	final SettingLogoutConfirmListener parent;
	SettingLogoutCallback(SettingLogoutConfirmListener parent) {
		this.parent = parent;
	}
	@Override
	public void onResult(ResultEvent source) {
		if (!parent.fragment.isAlive()) {
			return;
		}
		parent.fragment.getContext().popTopFragment(parent.fragment);
	}
}
