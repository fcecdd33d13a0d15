/*
 * Checks the second registration screen's protocol box and that both password fields match, then
 * sends the registration and shows a HUD until registerCallback answers.
 */
package com.sample.ui;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;

import app.common.Md5Digest;
import app.common.PrefsStore;
import app.common.ToastUtil;

class Register2SubmitClickListener implements View.OnClickListener {
	final FragmentRegister2 fragment;

	Register2SubmitClickListener(FragmentRegister2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!fragment.protocolCheck.isSelected()) {
			ToastUtil.showRes(R.string.errhint_agreeuserprotocolfirst);
			return;
		}
		// The two fields must be exactly equal as strings. For example, "abc" and "abc " do not
		// match.
		if (!fragment.password1Input
				.getText()
				.toString()
				.equals(fragment.password2Input.getText()
						.toString())) {
			ToastUtil.showRes(R.string.errhint_pass1noteqpass2);
			return;
		}
		// Only the MD5 of the password is sent. The phone and code come from fragment fields, and
		// the client id comes from prefs.
		ApiManager.getInstance().userOrderApi.register(fragment.phone,
				Md5Digest.md5(fragment.password1Input.getText().toString()),
				fragment.code,
				PrefsStore.getInstance().getClientId(), null,
				fragment.registerCallback);

		SVProgressHUD.show(fragment.getContext());
	}
}
