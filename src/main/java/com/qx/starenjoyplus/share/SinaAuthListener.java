/*
 * Handles the result of Weibo SSO login. On completion it stores an Oauth2AccessToken on
 * ShareManager and asks users/show.json for the user's profile in the background. It passes the
 * token, the raw login values, the uid and the nickname to SinaUserInfoListener, which reports
 * success. Dialog errors and cancellation are passed to ShareManager.authListener as sina events.
 */
package com.qx.starenjoyplus.share;

import android.os.Bundle;

import com.qx.starenjoyplus.R;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.AsyncWeiboRunner;

/**
 * The listener of the login to sina weibo api.
 */
class SinaAuthListener implements WeiboAuthListener {
	final ShareManager manager;

	SinaAuthListener(ShareManager manager) {
		this.manager = manager;
	}

	@Override
	public void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		String screen_name = values.getString("userName");
		String nick_name = values.getString("com.sina.weibo.intent.extra.NICK_NAME");
		String uid = values.getString("uid");

		// The token object is kept on the manager. Its validity check and its token string are
		// used in the steps below.
		manager.accessToken = new Oauth2AccessToken(token, expires_in);

		final Bundle result = new Bundle();
		// The local fields are filled only when the token reports a valid session. Expiry is
		// converted from seconds into absolute epoch milliseconds.
		if (manager.accessToken.isSessionValid()) {
			result.putString("token", token);
			result.putLong("expire", Long.parseLong(values.getString("expires_in")) * 1000L + System.currentTimeMillis());
			result.putString("user", screen_name);
			result.putString("openid", uid);
			result.putString("nickname", nick_name);
			result.putString("source", manager.activity.getString(R.string.college_sina_weibo));
		}

		WeiboParameters params = new WeiboParameters();
		params.add("uid", values.getString("uid"));
		params.add("access_token", manager.accessToken.getToken());
		// The request runs in the background, so the sina success reaches authListener only later,
		// from SinaUserInfoListener.
		AsyncWeiboRunner.request("https://api.weibo.com/2/users/show.json", params, "GET", new SinaUserInfoListener(this, token,
				values, uid, nick_name));
	}

	@Override
	public void onError(WeiboDialogError e) {
		manager.authListener.onError("sina", e.getMessage());
	}

	@Override
	public void onCancel() {
		manager.authListener.onCancel("sina", null);
	}

	@Override
	public void onWeiboException(WeiboException e) {

	}
}
