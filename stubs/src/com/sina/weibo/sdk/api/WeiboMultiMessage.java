/* Stand-in for the Weibo share SDK's WeiboMultiMessage (not served on Maven Central). */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
	public TextObject textObject;
	public ImageObject imageObject;
}
