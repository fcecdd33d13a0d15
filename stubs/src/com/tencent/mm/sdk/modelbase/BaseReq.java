/* Stand-in for the WeChat SDK's BaseReq (not served on Maven Central): a request handed to IWXAPI.sendReq. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;
}
