/* Stand-in for the cube-sdk's ImageLoadHandler (obfuscated name b_2): loading, finished, error. */
package in.srain.cube.image.b;

import android.graphics.drawable.BitmapDrawable;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.i;

public interface b_2 {
	void a(i task, CubeImageView view);

	void a(i task, CubeImageView view, BitmapDrawable drawable);

	void a(i task, CubeImageView view, int error);
}
