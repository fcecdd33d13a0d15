/*
 * First step of the reset reply chain. When the server accepts the SMS code, it sends
 * resetPassword with the phone, the MD5 of the new password and the code, which resetCallback then
 * handles. A rejected code resets the send-code button.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.common.Md5Digest;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class SettingPass1VerifyCallback implements ResultCallback {
	final FragmentSettingpass1 fragment;

	SettingPass1VerifyCallback(FragmentSettingpass1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ResultEvent source) {
		if (!fragment.isAlive()) {
			return;
		}

		// A null source or extra skips straight to the HUD dismissal at the end.
		if (source != null && source.getExtra() != null) {
			if (source.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
				ToastUtil.show(ErrorHelper.getErrorMessage((String) source
						.getExtra()));
			} else {
				String data = (String) source.getExtra();
				RspBase item = new Gson().fromJson(data,
						RspBase.class);
				if (item != null) {
					if (item.code == 200) {
						// code accepted: submit the new password, the progress stays until that reply
						ApiManager
								.getInstance()
								.userOrderApi
								.resetPassword(fragment.phoneInput.getText()
										.toString(),
										Md5Digest
												.md5(fragment.passwordInput
														.getText().toString()),
										fragment.codeInput.getText().toString(),
										null, fragment.resetCallback);
						return;
					} else {
						ToastUtil.show(item.message);
						// A rejected code stops the running countdown so the button can ask for a
						// new code at once.
						fragment.handler.removeCallbacks(fragment.countdownTask);
						String value = String.format(fragment.getContext()
								.getResources().getString(R.string.send_code));
						fragment.sendCodeButton.setText(value);
						fragment.sendCodeButton.setEnabled(true);
					}
				}
			}
		}
		// Every path except an accepted code reaches this line, including a null source, a null
		// parsed item and a non-200 code.
		SVProgressHUD.dismiss(fragment.getContext());
	}
}
