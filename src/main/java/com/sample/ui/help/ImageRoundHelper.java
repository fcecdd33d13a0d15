package com.sample.ui.help;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageTask;

public class ImageRoundHelper extends ImageDisplayHelper {
	@Override
	public void onLoadFinish(ImageTask task, CubeImageView imageView, BitmapDrawable drawable) {
		if (imageView != null && drawable != null && drawable.getBitmap() != null) {
			Bitmap source = drawable.getBitmap();
			Bitmap round = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			float radius = radius(source);
			new Canvas(round).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
			imageView.setImageDrawable(new BitmapDrawable(imageView.getResources(), round));
		}
	}

	float radius(Bitmap bitmap) {
		return Math.min(bitmap.getWidth(), bitmap.getHeight()) / 16f;
	}
}
