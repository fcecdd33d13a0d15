/* Stand-in for the Weibo share SDK's IWeiboAPI (not served on Maven Central): the app's handle on the Weibo app. */
package com.sina.weibo.sdk.api;

import android.app.Activity;

public interface IWeiboAPI {
	boolean registerApp();

	boolean isWeiboAppInstalled();

	boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}
