package com.sample.ui.help;

import android.graphics.drawable.BitmapDrawable;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.iface.ImageLoadHandler;
import in.srain.cube.image.ImageTask;

public class ImageDisplayHelper implements ImageLoadHandler {
	protected int placeholder = R.drawable.default_display;

	@Override
	public void onLoading(ImageTask task, CubeImageView imageView) {
		if (imageView != null) {
			imageView.setImageResource(placeholder);
		}
	}

	@Override
	public void onLoadFinish(ImageTask task, CubeImageView imageView, BitmapDrawable drawable) {
		if (imageView != null && drawable != null) {
			imageView.setImageDrawable(drawable);
		}
	}

	@Override
	public void onLoadError(ImageTask task, CubeImageView imageView, int errorCode) {
		onLoading(task, imageView);
	}
}
