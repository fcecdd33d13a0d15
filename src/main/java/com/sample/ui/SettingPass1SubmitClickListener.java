/*
 * Starts a password reset by checking the phone format, showing a HUD and sending the phone and
 * code for verification. fragment.verifyCallback continues the chain from there.
 */
package com.sample.ui;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;

import app.common.CommonUtils;
import app.common.ToastUtil;

class SettingPass1SubmitClickListener implements View.OnClickListener {
	final FragmentSettingpass1 fragment;

	SettingPass1SubmitClickListener(FragmentSettingpass1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isValidPhone(fragment.phoneInput.getText()
				.toString())) {
			ToastUtil.showRes(R.string.errhint_inputincorrectphonenumstyle);
			return;
		}
		// Only the phone is checked here. The code and the new password go unchecked until the
		// server checks the code.
		SVProgressHUD.show(fragment.getContext());
		// The third argument here is "2", where registration passes "1".
		ApiManager
				.getInstance()
				.apiClient
				.checkCaptcha(fragment.phoneInput.getText().toString(),
						fragment.codeInput.getText()
								.toString(),
						"2", null,
						fragment.verifyCallback);
	}
}
