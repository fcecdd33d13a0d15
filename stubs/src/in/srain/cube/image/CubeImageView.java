/* Stand-in for the cube-sdk's CubeImageView: loads an http image URL off the main thread. */
package in.srain.cube.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CubeImageView extends ImageView {
	private String url;

	public CubeImageView(Context context) {
		super(context);
	}

	public CubeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getUrl() {
		return url;
	}

	public void loadImage(final ImageLoader loader, final String url) {
		this.url = url;
		final ImageTask task = new ImageTask();
		if (loader.handler != null) {
			loader.handler.onLoading(task, this);
		}
		if (url == null || !url.startsWith("http://")) {
			done(loader, task, url, null);
			return;
		}
		// Nothing is cached here, so every call downloads again; cube-sdk's ImageLoader keeps
		// memory and disk caches.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try {
						InputStream in = connection.getInputStream();
						bitmap = BitmapFactory.decodeStream(in);
						in.close();
					} finally {
						connection.disconnect();
					}
				} catch (Exception e) {
				}
				final Bitmap result = bitmap;
				main.post(new Runnable() {
					public void run() {
						done(loader, task, url, result);
					}
				});
			}
		}.start();
	}

	private void done(ImageLoader loader, ImageTask task, String url, Bitmap bitmap) {
		if (url != this.url) {
			return;
		}
		if (bitmap == null) {
			if (loader.handler != null) {
				loader.handler.onLoadError(task, this, 0);
			}
			return;
		}
		BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
		if (loader.handler != null) {
			loader.handler.onLoadFinish(task, this, drawable);
		} else {
			setImageDrawable(drawable);
		}
	}
}
