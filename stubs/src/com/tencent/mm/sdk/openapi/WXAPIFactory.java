/* Stand-in for the WeChat SDK's WXAPIFactory (not served on Maven Central): WeChat counts as installed only when a test sets `installed`; sent requests land in `lastReq`; an answer travels to the entry activity as the Intent extra RESP. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
	public static final String RESP = "_wxapi_resp";
	public static boolean installed;
	public static BaseReq lastReq;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		// checkSignature is ignored here; the WeChat SDK uses it to verify the WeChat app's
		// signature.
		return new Api();
	}

	static class Api implements IWXAPI {
		public boolean registerApp(String appId) {
			return installed;
		}

		public boolean isWXAppInstalled() {
			return installed;
		}

		public boolean isWXAppSupportAPI() {
			return installed;
		}

		public int getWXAppSupportAPI() {
			return installed ? 0x21020001 : 0;
		}

		public boolean sendReq(BaseReq req) {
			lastReq = req;
			return installed;
		}

		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			BaseResp resp = intent == null ? null : (BaseResp) intent.getSerializableExtra(RESP);
			if (resp == null) {
				return false;
			}
			handler.onResp(resp);
			return true;
		}
	}
}
