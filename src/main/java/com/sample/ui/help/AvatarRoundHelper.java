package com.sample.ui.help;

import android.graphics.Bitmap;

public class AvatarRoundHelper extends ImageRoundHelper {
	@Override
	float radius(Bitmap bitmap) {
		return Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
	}
}
