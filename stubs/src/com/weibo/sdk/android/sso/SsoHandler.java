/* Stand-in for the old Weibo SSO SDK's SsoHandler (not served on Maven Central): no Weibo app here, so sign-in is recorded (lastWeibo) and answered as cancelled. */
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.Intent;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

public class SsoHandler {
	public static Weibo lastWeibo;

	private final Weibo weibo;

	public SsoHandler(Activity activity, Weibo weibo) {
		this.weibo = weibo;
	}

	public void authorize(WeiboAuthListener listener, String packageName) {
		lastWeibo = weibo;
		listener.onCancel();
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
