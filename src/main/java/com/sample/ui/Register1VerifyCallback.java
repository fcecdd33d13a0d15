/*
 * Handles the reply to the first registration screen's code check. Code 200 pushes
 * FragmentRegister2 onto the back stack. Any other outcome shows a toast, and a rejected code also
 * resets the send-code button.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class Register1VerifyCallback implements ResultCallback {
	final FragmentRegister1 fragment;

	Register1VerifyCallback(FragmentRegister1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ResultEvent source) {
		if (!fragment.isAlive()) {
			return;
		}
		// A null source or extra returns before the HUD is dismissed, so in that case the progress
		// stays on screen.
		if (source == null || source.getExtra() == null) {
			return;
		}
		SVProgressHUD.dismiss(fragment.getContext());
		// Transport or cache failures report through ErrorHelper and leave the countdown running.
		if (source.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) source
					.getExtra()));
		} else {
			String data = (String) source.getExtra();
			RspBase item = new Gson().fromJson(data, RspBase.class);
			if (item != null) {
				if (item.code == 200) {
					fragment.getContext().pushFragmentToBackStack(FragmentRegister2.class, fragment);
				} else {
					ToastUtil.show(item.message);
					// A rejected code stops the running countdown so the button can ask for a new
					// code at once.
					fragment.handler.removeCallbacks(fragment.countdownTask);
					String value = String.format(fragment.getContext().getResources()
							.getString(R.string.send_code));
					fragment.sendCodeButton.setText(value);
					fragment.sendCodeButton.setEnabled(true);
				}
			}
		}
	}
}
