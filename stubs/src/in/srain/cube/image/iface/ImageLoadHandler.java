/* Stand-in for the cube-sdk's ImageLoadHandler: loading, finished, error. */
package in.srain.cube.image.iface;

import android.graphics.drawable.BitmapDrawable;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageTask;

public interface ImageLoadHandler {
	void onLoading(ImageTask task, CubeImageView view);

	void onLoadFinish(ImageTask task, CubeImageView view, BitmapDrawable drawable);

	void onLoadError(ImageTask task, CubeImageView view, int error);
}
