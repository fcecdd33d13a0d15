package com.sample.ui.help;

import android.graphics.drawable.BitmapDrawable;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.b.b_2;
import in.srain.cube.image.i;

public class ImageDisplayHelper implements b_2 {
	protected int placeholder = R.drawable.default_display;

	@Override
	public void a(i task, CubeImageView imageView) {
		if (imageView != null) {
			imageView.setImageResource(placeholder);
		}
	}

	@Override
	public void a(i task, CubeImageView imageView, BitmapDrawable drawable) {
		if (imageView != null && drawable != null) {
			imageView.setImageDrawable(drawable);
		}
	}

	@Override
	public void a(i task, CubeImageView imageView, int errorCode) {
		a(task, imageView);
	}
}
