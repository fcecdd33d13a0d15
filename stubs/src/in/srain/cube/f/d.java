/* Stand-in for the cube-sdk's LocalDisplay (obfuscated name d): a = screen width in pixels. */
package in.srain.cube.f;

import android.content.res.Resources;

public class d {
	public static int a = Resources.getSystem().getDisplayMetrics().widthPixels;
}
