/* Stand-in for the old Weibo SSO SDK's WeiboException (not served on Maven Central). */
package com.weibo.sdk.android;

public class WeiboException extends Exception {
}
