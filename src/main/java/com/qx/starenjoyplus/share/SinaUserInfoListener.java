/*
 * Receives the Weibo users/show.json response. It merges the profile name and the large avatar
 * with the token, uid and nickname carried over from login, and reports the result as a sina
 * success to ShareManager.authListener. Request failures and I/O errors are reported as sina
 * errors with the exception message.
 */
package com.qx.starenjoyplus.share;

import android.os.Bundle;

import com.qx.starenjoyplus.R;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response of the user information fetch api
 */
class SinaUserInfoListener implements RequestListener {
	final SinaAuthListener parent;
	
	final Bundle bundle;
	final String token;
	final String openId;
	final String nickname;

	SinaUserInfoListener(SinaAuthListener parent, String token,
			Bundle bundle, String openId, String nickname) {
		this.parent = parent;
		this.token = token;
		this.bundle = bundle;
		this.openId = openId;
		this.nickname = nickname;
	}

	@Override
	public void onComplete4binary(ByteArrayOutputStream bytes) {
	}

	@Override
	public void onComplete(String bytes) {
		try {
			// Bad JSON or a missing avatar_large key throws JSONException, which is only logged,
			// so in that case no callback fires.
			JSONObject json = new JSONObject(bytes);
			String user = json.optString("name");
			final Bundle result = new Bundle();
			result.putString("user_icon", json.getString("avatar_large"));
			result.putString("user", user);
			result.putBoolean("get_nickname", false);
			result.putString("token", token);
			// Expiry comes from the login values, not from this response, so an expires_in of
			// 86400 becomes now + 86400000 ms.
			result.putLong("expire", Long.parseLong(bundle.getString("expires_in")) * 1000L + System.currentTimeMillis());
			result.putString("user", user);
			result.putString("openid", openId);
			result.putString("nickname", nickname);
			result.putString("source", this.parent.manager.activity.getString(R.string.college_sina_weibo));
			// authListener is set by ShareManager.authorize before the login starts, so it is in
			// place when this runs.
			this.parent.manager.authListener.onSuccess("sina", result);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(WeiboException e) {
		this.parent.manager.authListener.onError("sina", e.getMessage());

	}

	@Override
	public void onIOException(IOException e) {
		this.parent.manager.authListener.onError("sina", e.getMessage());
	}
}
