/*
 * Handles the send-code response for the bind screen. Success is silent and lets the running
 * countdown continue. A non-200 code shows the message, stops the countdown and restores the
 * send-code button. A failed request status only shows a toast.
 */
package com.sample.ui;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Login;

import app.common.ToastUtil;

class SendCodeCallback implements ResultCallback {

	final FragmentBindSNS	sns;
	SendCodeCallback(FragmentBindSNS sns) {
		this.sns = sns;
	}

	@Override
	public void onResult(ResultEvent event) {
		if (sns.isAlive() && event != null && event.getExtra() != null) {
			if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
				ToastUtil.show(ErrorHelper
						.getErrorMessage((String) event.getExtra()));
			} else {
				String json = (String) event.getExtra();
				// The reply is parsed as Login only to read its code and message.
				Login login = new com.google.gson.Gson().fromJson(
						json, Login.class);
				if (login != null) {
					if (login.code != 200) {
						ToastUtil.show(login.message);
						//取消定时器
						sns.handler.removeCallbacks(sns.countdownTask);
						String title = String.format(sns.getContext().getResources()
								.getString(R.string.send_code));
						sns.sendCodeButton.setText(title);
						sns.sendCodeButton.setEnabled(true);
					}
				}

			}
		}

	}

}
