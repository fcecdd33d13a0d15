/* Stand-in for the Weibo share SDK's TextObject (not served on Maven Central). */
package com.sina.weibo.sdk.api;

public class TextObject {
	public String text;
}
