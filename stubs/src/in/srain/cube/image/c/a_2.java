/* Stand-in for the cube-sdk's DefaultImageLoadHandler (obfuscated name a_2): clears the view while loading, shows the loaded drawable. */
package in.srain.cube.image.c;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.b.b_2;
import in.srain.cube.image.i;

public class a_2 implements b_2 {
	public a_2(Context context) {
	}

	public void a(i task, CubeImageView view) {
		view.setImageDrawable(null);
	}

	public void a(i task, CubeImageView view, BitmapDrawable drawable) {
		view.setImageDrawable(drawable);
	}

	public void a(i task, CubeImageView view, int error) {
	}
}
