/* Stand-in for the cube-sdk's LocalDisplay: the screen width in pixels. */
package in.srain.cube.util;

import android.content.res.Resources;

public class LocalDisplay {
	public static int SCREEN_WIDTH_PIXELS = Resources.getSystem().getDisplayMetrics().widthPixels;
}
