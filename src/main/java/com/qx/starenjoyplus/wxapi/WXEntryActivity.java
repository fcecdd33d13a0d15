/*
 * Receives WeChat SDK callbacks: each incoming intent is passed to the API, which calls onReq or
 * onResp. The activity finishes after every request and response. A login response reaches the
 * static resultListener as a bundle, and every other response is posted on MessagePump.
 */
package com.qx.starenjoyplus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import app.obreno.EventType;
import app.obreno.MessagePump;
import app.obreno.SimpleEvent;

// 微信回调：登录结果交给 resultListener，支付结果以 WXPAYRSP 事件发出
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public static WXResultListener resultListener;

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		// An intent the SDK cannot handle closes the activity at once.
		if (!api.handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the latest intent.
		setIntent(intent);
		if (!api.handleIntent(intent, this)) {
			finish();
		}
	}

	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp instanceof SendAuth.Resp) {
			// A failed or cancelled login, or a missing listener, produces no callback, but the
			// activity still finishes.
			if (resp.errCode == 0 && resultListener != null) {
				SendAuth.Resp auth = (SendAuth.Resp) resp;
				Bundle bundle = new Bundle();
				bundle.putString("source", "weixin");
				bundle.putString("openid", auth.openId);
				// The auth code fills both token and refresh_token.
				bundle.putString("token", auth.code);
				bundle.putString("refresh_token", auth.code);
				Message msg = Message.obtain();
				msg.what = 0;
				resultListener.handleMessage(msg, bundle);
			}
		} else {
			MessagePump.getInstance().post(new SimpleEvent(EventType.WXPAYRSP, 0, 0, resp));
		}
		finish();
	}
}
