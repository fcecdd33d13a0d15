/*
 * Handles the QQ SDK login result. A cancel or an error goes straight to ShareManager.authListener
 * as a qzone event. A completed login becomes a token bundle that is passed to fetchQqUserInfo,
 * which adds profile data before success is reported.
 */
package com.qx.starenjoyplus.share;

import android.os.Bundle;

import com.qx.starenjoyplus.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqAuthListener implements IUiListener {
	final ShareManager shareManager;

	final ShareCallback callback;

	QqAuthListener(ShareManager shareManager, ShareCallback callback) {
		this.shareManager = shareManager;
		this.callback = callback;
	}

	@Override
	public void onCancel() {
		shareManager.authListener.onCancel("qzone", null);
	}

	@Override
	public void onError(UiError error) {
		shareManager.authListener.onError("qzone", error.errorMessage);
	}

	@Override
	public void onComplete(Object json) {
		JSONObject qqToken = (JSONObject) json;
		final Bundle result = new Bundle();
		try {
			result.putString("token", qqToken.getString("access_token"));
			// expires_in is given in seconds and becomes an absolute time in epoch milliseconds,
			// so a value of 7776000 at time t gives t + 7776000000.
			result.putLong("expire", Long.parseLong(qqToken.getString("expires_in")) * 1000L + System.currentTimeMillis());
			result.putString("openid", qqToken.getString("openid"));
			result.putString("source", shareManager.activity.getString(R.string.college_tencent_qq));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		shareManager.fetchQqUserInfo(result, callback);
	}
}
