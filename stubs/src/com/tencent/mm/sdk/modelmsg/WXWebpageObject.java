/* Stand-in for the WeChat SDK's WXWebpageObject (not served on Maven Central): the URL of a shared page. */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
	public String webpageUrl;
}
