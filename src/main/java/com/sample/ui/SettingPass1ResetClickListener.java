/*
 * Click handler that asks the password settings fragment to send an SMS code through
 * requestSmsCode.
 */
package com.sample.ui;

import android.view.View;

class SettingPass1ResetClickListener implements View.OnClickListener {
	final FragmentSettingpass1 fragment;

	SettingPass1ResetClickListener(FragmentSettingpass1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.requestSmsCode();
	}
}
