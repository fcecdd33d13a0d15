package com.sample.ui.easecom;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCache extends LruCache<String, Bitmap> {
	private static final ImageCache instance = new ImageCache();

	private ImageCache() {
		super((int) (Runtime.getRuntime().maxMemory() / 8));
	}

	public static ImageCache getInstance() {
		return instance;
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return bitmap.getByteCount();
	}
}
