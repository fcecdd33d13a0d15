/* Stand-in for the cube-sdk's DefaultImageLoadHandler: clears the view while loading, shows the loaded drawable. */
package in.srain.cube.image.impl;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageTask;
import in.srain.cube.image.iface.ImageLoadHandler;

public class DefaultImageLoadHandler implements ImageLoadHandler {
	public DefaultImageLoadHandler(Context context) {
	}

	public void onLoading(ImageTask task, CubeImageView view) {
		view.setImageDrawable(null);
	}

	public void onLoadFinish(ImageTask task, CubeImageView view, BitmapDrawable drawable) {
		view.setImageDrawable(drawable);
	}

	public void onLoadError(ImageTask task, CubeImageView view, int error) {
	}
}
