/* Stand-in for the Weibo share SDK's SendMultiMessageToWeiboRequest (not served on Maven Central). */
package com.sina.weibo.sdk.api;

public class SendMultiMessageToWeiboRequest {
	public String transaction;
	public String packageName;
	public WeiboMultiMessage multiMessage;
}
