package com.sample.ui.easecom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qx.starenjoyplus.ThisApplication;

import java.io.File;

public class ImageUtils {
	public static Bitmap decodeScaleImage(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	public static String getImagePath(String remoteUrl) {
		return new File(ThisApplication.appContext.getCacheDir(), remoteUrl.substring(remoteUrl.lastIndexOf('/') + 1)).getPath();
	}

	public static String getThumbnailImagePath(String imagePath) {
		return new File(ThisApplication.appContext.getCacheDir(), "th" + imagePath.substring(imagePath.lastIndexOf('/') + 1)).getPath();
	}
}
