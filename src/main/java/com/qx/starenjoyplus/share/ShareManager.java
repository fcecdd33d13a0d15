package com.qx.starenjoyplus.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.qx.starenjoyplus.R;
import com.sina.weibo.sdk.api.IWeiboAPI;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.sso.SsoHandler;

import org.apache.http.client.methods.HttpGet;

/**
 * Process-wide singleton. Each login or authorize call overwrites the activity and listeners, so
 * only the latest request receives results.
 */
public class ShareManager {
	private static ShareManager instance = null;
	// 微信实例
	private IWXAPI wxApi = null;
	private static Weibo sinaWeibo;

	IUiListener qqListener;
	Oauth2AccessToken accessToken;
	private Tencent tencent;
	private SsoHandler ssoHandler;
	private String platform;
	
	ShareCallback authListener;
	
	IWeiboAPI weiboApi = null;
	
	// Show and remove dialog 17 of the activity
	Handler dialogHandler = new ShowDialogHandler(this);
	Handler dismissHandler = new DismissDialogHandler(this);

	// Delivers the fetched QQ user information to the auth callback.
	Handler resultHandler = new AuthResultHandler(this);

	SnsSessionStore sessionStore;
	Activity activity;
	ShareCallback listener;

	private ShareManager(Context context) {
		Log.e("Share", "create");
		sessionStore = new SnsSessionStore(context);
	}


	/**
	 * Only the first caller's context is used, to open the session store.
	 */
	public static synchronized ShareManager getInstance(Context context) {
		if (instance == null) {
			instance = new ShareManager(context);
		}
		return instance;
	}

	/**
	 * Login to the social platform. On success the session data is also saved.
	 * 
	 * @param activity
	 * 			Login from this activity
	 * @param platform
	 * 			The platform want to login, include QQ, Weibo, Weixin.
	 * @param callback
	 * 			Callback function, may be null.
	 */
	public void login(Activity activity, String platform, ShareCallback callback) {
		// Save the activity and the callback.
		this.activity = activity;
		listener = callback;
		
		// Clear the cookies of the web view
		CookieSyncManager.createInstance(activity);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		
		// Login to the platform
		authorize(activity, platform, new ForwardingAuthCallback(this));
	}
	
	/**
	 * Let user authorize at the platform chosen.
	 * 
	 * @param activity
	 * 			Authorize from this activity
	 * @param platform
	 * 			The platform want to authorize, include QQ, Weibo, Weixin.
	 * @param callback
	 * 			Callback function.
	 */
	public void authorize(Activity activity, String platform, ShareCallback callback) {
		// Save the parameter for later use.
		this.activity = activity;
		this.platform = platform;
		this.authListener = callback;

		// Using the different way to login to different platform
		if ("sina".equals(platform)) {
			// sinaWeibo is static, so the key, redirect and scopes from its first creation stay in
			// force for the whole process.
			if (sinaWeibo == null) {
				sinaWeibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://auth.example/weibo/callback",
						"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			}

			ssoHandler = new SsoHandler(activity, sinaWeibo);
			ssoHandler.authorize(new SinaAuthListener(this), null);
			
			// Fetch the user information when the qq finished login
		} else if ("qzone".equals(platform)) {
			if (tencent == null) {
				tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
			}

			// If the QQ session is already valid, nothing is started and the callback receives no
			// result.
			if (!tencent.isSessionValid()) {
				qqListener = new QqAuthListener(this, callback);
				tencent.login(activity, "all", qqListener);
			}
			// User the weixin api to login
		} else if ("weixin".equals(platform)) {
			if (wxApi == null) {
				// Created and registered only once, with the same app id in both calls.
				wxApi = WXAPIFactory.createWXAPI(this.activity, "YOUR_WEIXIN_APP_ID", false);
				wxApi.registerApp("YOUR_WEIXIN_APP_ID");
			}
			
			// The auth request is handed to the Weixin app. If Weixin is missing or too old, only
			// a toast is shown and the callback is not invoked.
			if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
				// 鉴权
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_login";
				wxApi.sendReq(req);
			} else if (!wxApi.isWXAppInstalled()) {
				ToastUtil.show(this.activity, this.activity
						.getString(R.string.save_share_weixin_install));
			} else if (!wxApi.isWXAppSupportAPI()) {
				ToastUtil.show(this.activity, this.activity
						.getString(R.string.save_share_weixin_version));
			}
		}
	}

	/**
	 * Using the get method to fetch the user information from the QQ.
	 * Fetch the information in other thread.
	 * 
	 * @param qqToken
	 * 		the user's token.
	 * @param callback
	 * 	 	not used.
	 */
	final void fetchQqUserInfo(Bundle qqToken, ShareCallback callback) {
		String url = "https://openmobile.qq.com/user/get_simple_userinfo?access_token=" + qqToken.getString("token")
				+ "&oauth_consumer_key=YOUR_QQ_APP_ID&openid="
				+ qqToken.getString("openid") + "&format=json";
		HttpGet request = new HttpGet(url);
		// Network I/O runs off the calling thread, and the result returns through resultHandler.
		new UserInfoThread(this, request, qqToken).start();
	}

	/**
	 * Passes the activity result on to the QQ and Weibo login handlers.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded to both SDKs whenever they exist, regardless of which platform is active. The
		// host activity's onActivityResult must call this for the QQ and Sina SSO logins to
		// complete.
		if (tencent != null) {
			Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
		}
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
