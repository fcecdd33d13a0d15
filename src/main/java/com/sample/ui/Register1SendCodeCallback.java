/*
 * Handles the reply to the first registration screen's SMS code request. An accepted reply changes
 * nothing, so the countdown keeps running. Any failure shows a toast.
 */
package com.sample.ui;

import com.google.gson.Gson;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Login;

import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class Register1SendCodeCallback implements ResultCallback {
	final FragmentRegister1 fragment;

	Register1SendCodeCallback(FragmentRegister1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ResultEvent source) {
		// Returns at once when isAlive reports false, so the views of a finished fragment are left
		// untouched.
		if (!fragment.isAlive()) {
			return;
		}
		if (source != null && source.getExtra() != null) {
			// Any status other than CACHE_UPDATED_REACHEND counts as an error, and the extra
			// string is passed to ErrorHelper for the message.
			if (source.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
				ToastUtil.show(ErrorHelper.getErrorMessage((String) source
						.getExtra()));
			} else {
				String data = (String) source.getExtra();
				Login item = new Gson().fromJson(data,
						Login.class);
				if (item != null) {
					// The server rejected the request: stop the countdown and restore the send
					// label so the user can try again at once.
					if (item.code != 200) {
						ToastUtil.show(item.message);
						fragment.handler.removeCallbacks(fragment.countdownTask);
						String value = String.format(fragment.getContext()
								.getResources().getString(R.string.send_code));
						fragment.sendCodeButton.setText(value);
						fragment.sendCodeButton.setEnabled(true);
					}
				}
			}
		}
	}
}
