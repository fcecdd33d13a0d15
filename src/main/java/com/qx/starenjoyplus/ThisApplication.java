/*
 * Sets up process-wide state when the app starts. It stores static handles to the application and
 * its context and the screen size in pixels. It then starts the session, preferences, toasts, API
 * host and API layer, in that order.
 */
package com.qx.starenjoyplus;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.qx.starenjoyplus.api.ApiManager;

import app.common.AppSession;
import app.common.PrefsStore;
import app.common.ToastUtil;
import app.net.ApiConfig;
import app.net.IpType;
import app.obreno.MessagePump;

// Application: global contexts, screen size and start-up of the session, prefs, toasts, host and API layer
public class ThisApplication extends Application {

	public static Application instance;
	public static Context appContext;
	public static Context context;
	public static int screenWidth;
	public static int screenHeight;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = context = getApplicationContext();
		// Read once at start-up; these values are not refreshed later.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		AppSession.init(this);
		PrefsStore.init(this);
		ToastUtil.init(this);
		// PrefsStore is read only after its init call above.
		if (PrefsStore.getInstance().getClientId() == null) {
			PrefsStore.getInstance().setClientId(null);
		}
		ApiConfig.getInstance().loadHost(IpType.EXTERN_IP);
		ApiManager.getInstance(this);
		MessagePump.getInstance();
	}

	public void showMessage(String text) {
		// Posting to the main looper lets any thread call this, since toasts must be shown on the
		// UI thread.
		new Handler(Looper.getMainLooper()).post(() -> ToastUtil.show(text));
	}
}
