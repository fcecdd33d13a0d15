package com.sample.ui.help;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BlurUtil {
	private static final int RADIUS = 6;

	public static Drawable blur(Bitmap bitmap) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int pass = 0; pass < 3; pass++) {
			boxBlur(pixels, w, h, 1, w);
			boxBlur(pixels, h, w, w, 1);
		}
		return new BitmapDrawable(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
	}

	private static void boxBlur(int[] pixels, int length, int lines, int step, int stride) {
		int[] line = new int[length];
		int size = 2 * RADIUS + 1;
		for (int l = 0; l < lines; l++) {
			int base = l * stride;
			for (int x = 0; x < length; x++) {
				line[x] = pixels[base + x * step];
			}
			int[] sum = new int[4];
			for (int k = -RADIUS; k <= RADIUS; k++) {
				add(sum, line[Math.max(0, Math.min(length - 1, k))], 1);
			}
			for (int x = 0; x < length; x++) {
				pixels[base + x * step] = (sum[0] / size) << 24 | (sum[1] / size) << 16 | (sum[2] / size) << 8 | sum[3] / size;
				add(sum, line[Math.max(0, x - RADIUS)], -1);
				add(sum, line[Math.min(length - 1, x + RADIUS + 1)], 1);
			}
		}
	}

	private static void add(int[] sum, int color, int sign) {
		sum[0] += sign * (color >>> 24);
		sum[1] += sign * (color >> 16 & 0xff);
		sum[2] += sign * (color >> 8 & 0xff);
		sum[3] += sign * (color & 0xff);
	}
}
