package com.sample.ui.help;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageTask;

public class BannerImageHelper extends ImageDisplayHelper {
	@Override
	public void onLoadFinish(ImageTask task, CubeImageView imageView, BitmapDrawable drawable) {
		if (imageView != null) {
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		super.onLoadFinish(task, imageView, drawable);
	}
}
