/*
 * Image load handler that shows the default_display placeholder while an image loads and again
 * when loading fails. Otherwise it keeps the base handler's behavior.
 */
package vv.cc.tt.image;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageTask;

public class DefaultImageView extends in.srain.cube.image.impl.DefaultImageLoadHandler {

	public DefaultImageView(Context context) {
		super(context);
	}

	@Override
	public void onLoading(ImageTask loadInfo, CubeImageView imageView) {
		// The base handler runs first, so the placeholder set afterwards replaces whatever it
		// displayed. A null view is skipped.
		super.onLoading(loadInfo, imageView);
		if (null != imageView) {
			imageView.setImageResource(R.drawable.default_display);
		}
	}

	@Override
	public void onLoadFinish(ImageTask loadInfo, CubeImageView imageView, BitmapDrawable bitmapDrawable) {
		// Adds nothing beyond the base handler's finish handling.
		super.onLoadFinish(loadInfo, imageView, bitmapDrawable);
	}

	@Override
	public void onLoadError(ImageTask loadInfo, CubeImageView imageView, int errorCode) {
		super.onLoadError(loadInfo, imageView, errorCode);
		// The placeholder takes the place of the failed image; a null view is skipped.
		if (null != imageView) {
			imageView.setImageResource(R.drawable.default_display);
		}
	}
}
