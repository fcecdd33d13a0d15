/* Stand-in for the old Weibo SSO SDK's WeiboParameters (not served on Maven Central): ordered request parameters. */
package com.weibo.sdk.android;

import java.util.LinkedHashMap;

public class WeiboParameters extends LinkedHashMap<String, String> {
	public void add(String key, String value) {
		put(key, value);
	}
}
