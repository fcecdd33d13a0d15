/* Stand-in for the cube-sdk's CLog: formatted debug log. */
package in.srain.cube.util;

import android.util.Log;

public class CLog {
	public static void d(String tag, String format, Object... args) {
		Log.d(tag, String.format(format, args));
	}
}
