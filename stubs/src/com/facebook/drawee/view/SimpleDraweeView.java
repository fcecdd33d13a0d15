/* Stand-in for Fresco's SimpleDraweeView (the served one needs Fresco.initialize and Android-only native libs): loads the image at the URI on a worker thread. */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class SimpleDraweeView extends ImageView {
	public SimpleDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageURI(final Uri uri) {
		final Handler main = new Handler(Looper.getMainLooper()); // View.post from another thread is lost while the view is not yet attached
		// A slower earlier load may land last; Fresco discards superseded requests.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(uri.toString()).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					main.post(new Runnable() {
						@Override
						public void run() {
							setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
				}
			}
		}).start();
	}
}
