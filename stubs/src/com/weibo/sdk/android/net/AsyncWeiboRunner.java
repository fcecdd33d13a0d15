/* Stand-in for the old Weibo SSO SDK's AsyncWeiboRunner (not served on Maven Central): the Weibo API is out of reach, so a call is recorded (lastUrl, lastParams) and answered with an IOException. */
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboParameters;

import java.io.IOException;

public class AsyncWeiboRunner {
	public static String lastUrl;
	public static WeiboParameters lastParams;

	public static void request(String url, WeiboParameters params, String method, RequestListener listener) {
		lastUrl = url;
		lastParams = params;
		listener.onIOException(new IOException("Weibo API not reachable"));
	}
}
