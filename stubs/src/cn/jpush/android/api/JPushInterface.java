/* Stand-in for the JPush SDK's JPushInterface (no JPush jar is served): this device never registered with JPush, so it has no registration id. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	public static String getRegistrationID(Context context) {
		// This is a fixed value; JPush returns the id once the device is registered.
		return "";
	}
}
