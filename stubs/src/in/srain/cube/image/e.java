/* Stand-in for the cube-sdk's ImageLoaderFactory (obfuscated name e). */
package in.srain.cube.image;

import android.content.Context;

public class e {
	public static c_2 a(Context context) {
		return new c_2();
	}

	public static c_2 b(Context context) {
		return new c_2();
	}
}
