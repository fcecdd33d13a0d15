/* Stand-in for the cube-sdk's CLog (obfuscated name a_2): formatted debug log. */
package in.srain.cube.f;

import android.util.Log;

public class a_2 {
	public static void a(String tag, String format, Object... args) {
		Log.d(tag, String.format(format, args));
	}
}
