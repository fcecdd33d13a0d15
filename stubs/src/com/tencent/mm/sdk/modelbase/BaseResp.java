/* Stand-in for the WeChat SDK's BaseResp (not served on Maven Central): WeChat's answer, errCode 0 ok / -1 error / -2 cancelled. */
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public class BaseResp implements Serializable {
	public int errCode;
	public String openId;
}
