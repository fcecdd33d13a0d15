package com.sample.ui.help;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageTask;

public class ImageFadeHelper extends ImageDisplayHelper {
	@Override
	public void onLoadFinish(ImageTask task, CubeImageView imageView, BitmapDrawable drawable) {
		if (imageView != null && drawable != null) {
			TransitionDrawable fade = new TransitionDrawable(new Drawable[] { new ColorDrawable(Color.TRANSPARENT), drawable });
			imageView.setImageDrawable(fade);
			fade.startTransition(300);
		}
	}
}
