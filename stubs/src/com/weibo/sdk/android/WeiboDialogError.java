/* Stand-in for the old Weibo SSO SDK's WeiboDialogError (not served on Maven Central). */
package com.weibo.sdk.android;

public class WeiboDialogError extends Throwable {
}
