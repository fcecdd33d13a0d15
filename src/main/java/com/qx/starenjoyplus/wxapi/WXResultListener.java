/*
 * WXEntryActivity calls this after a successful login, with msg.what 0 and the login bundle.
 */
package com.qx.starenjoyplus.wxapi;

import android.os.Bundle;
import android.os.Message;

// 第三方登录结果的接收者
public interface WXResultListener {
	void handleMessage(Message msg, Bundle bundle);
}
