/* Stand-in for the Weibo share SDK's WeiboSDK (not served on Maven Central): Weibo counts as installed only when a test sets `installed`; sent requests land in `lastRequest`. */
package com.sina.weibo.sdk;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.api.IWeiboAPI;
import com.sina.weibo.sdk.api.SendMultiMessageToWeiboRequest;

public class WeiboSDK {
	public static boolean installed;
	public static SendMultiMessageToWeiboRequest lastRequest;

	public static IWeiboAPI createWeiboAPI(Context context, String appKey) {
		return new Api();
	}

	static class Api implements IWeiboAPI {
		public boolean registerApp() {
			return installed;
		}

		public boolean isWeiboAppInstalled() {
			return installed;
		}

		public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
			lastRequest = request;
			return installed;
		}
	}
}
