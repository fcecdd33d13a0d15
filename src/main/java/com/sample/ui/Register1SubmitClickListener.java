/*
 * Checks the first registration screen and sends the phone number and SMS code for verification. A
 * progress HUD stays up until fragment.verifyCallback handles the reply.
 */
package com.sample.ui;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.umeng.analytics.MobclickAgent;

import app.common.CommonUtils;
import app.common.ToastUtil;

class Register1SubmitClickListener implements View.OnClickListener {
	final FragmentRegister1 fragment;

	Register1SubmitClickListener(FragmentRegister1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(ThisApplication.appContext, "login_click_register");
		// The protocol box is checked first and then the phone format. Each failure shows a toast
		// and returns without sending a request.
		if (!fragment.protocolCheck.isSelected()) {
			ToastUtil.showRes(R.string.errhint_agreeuserprotocolfirst);
			return;
		}
		if (!CommonUtils.isValidPhone(fragment.phoneInput.getText().toString())) {
			ToastUtil.showRes(R.string.errhint_inputincorrectphonenumstyle);
			return;
		}
		String phone = fragment.phoneInput.getText().toString();
		String smsCode = fragment.codeInput.getText().toString();
		// The third argument here is "1". The settings password flow passes "2" to the same
		// checkCaptcha call.
		ApiManager.getInstance().apiClient.checkCaptcha(phone, smsCode, "1", null, fragment.verifyCallback);

		SVProgressHUD.show(fragment.getContext());
	}
}
