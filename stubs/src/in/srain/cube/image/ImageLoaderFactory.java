/* Stand-in for the cube-sdk's ImageLoaderFactory. */
package in.srain.cube.image;

import android.content.Context;

public class ImageLoaderFactory {
	public static ImageLoader createStableImageLoader(Context context) {
		return new ImageLoader();
	}

	public static ImageLoader create(Context context) {
		return new ImageLoader();
	}
}
