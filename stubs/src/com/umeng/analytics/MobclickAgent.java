/* Stand-in for Umeng's MobclickAgent: the served SDK uploads to Umeng's hosts, which this project never reaches, so it records and sends nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onEvent(Context context, String eventId) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
