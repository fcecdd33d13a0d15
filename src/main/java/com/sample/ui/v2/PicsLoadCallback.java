/*
 * Handles the reply to the image-from-H5 request for GoodsPicsHolder. It pulls out each
 * double-quoted source that follows the text "<img src=", makes it an absolute URL on the
 * configured base, and appends it to holder.pictureUrls. It then rebuilds the picture layout with
 * one CubeImageView per URL and loads each through the fragment's thumbnail loader.
 */
package com.sample.ui.v2;

import android.widget.LinearLayout;

import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.net.ApiConfig;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ErrorHelper;

import in.srain.cube.image.CubeImageView;

class PicsLoadCallback implements ResultCallback {
	final GoodsPicsHolder holder;

	PicsLoadCallback(GoodsPicsHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onResult(ResultEvent result) {
		if (!holder.detail.isAlive() || result == null || result.getExtra() == null) {
			return;
		}

		if (result.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
			// The split uses the literal text "<img src="; piece 0 is whatever comes before the
			// first tag. Example: <p><img src="/a.jpg" alt> splits into "<p>" and "/a.jpg" with
			// its quotes plus " alt>".
			String[] strArray = ((String) result.getExtra()).split("<img src=");
			for (String str : strArray) {
				// Only pieces that start with a double quote are used, so unquoted or
				// single-quoted sources are skipped.
				if (!str.startsWith("\"")) {
					continue;
				}

				// The closing quote is searched from index 1. In the example above pos is 7,
				// substring(0, 7) keeps the opening quote, and replaceAll then removes it, leaving
				// /a.jpg.
				int pos = str.indexOf("\"", 1);
				// indexOf returns -1 when there is no closing quote, and that piece is skipped.
				if (pos > 0) {
					String url = str.substring(0, pos);
					if (url != null) {
						url = url.replaceAll("\"", "");
					} else {
						continue;
					}

					// Absolute URLs are kept as they are, and root-relative ones get the base URL
					// in front. Others get base plus "/", so img/b.png becomes base +
					// "/img/b.png".
					if (url.startsWith("http://") || url.startsWith("https://")) {
						// URLs are appended to whatever the list already holds; the view array
						// below is sized from the whole list.
						holder.pictureUrls.add(url);
					} else if (url.startsWith("/")) {
						holder.pictureUrls.add(ApiConfig.getInstance().getDefaultUrl() + url);
				    } else {
                        holder.pictureUrls.add(ApiConfig.getInstance().getDefaultUrl() + "/" + url);
                    }
				} else {
					continue;
				}
			}

			LinearLayout pictureLayout = (LinearLayout) holder.itemView
					.findViewById(R.id.iv_picintro);
			// The layout is emptied first so views from an earlier load are not duplicated.
			pictureLayout.removeAllViews();
			// With no URLs the layout stays empty and pictureViews keeps its earlier value.
			if (holder.pictureUrls.size() > 0) {
				holder.pictureViews = new CubeImageView[holder.pictureUrls
						.size()];
				for (int i = 0; i < holder.pictureUrls.size(); ++i) {
					// Views use the fragment's context and are added with MATCH_PARENT width and
					// height.
					holder.pictureViews[i] = new CubeImageView(
							holder.detail.getContext());
					pictureLayout.addView(holder.pictureViews[i],
							android.view.ViewGroup.LayoutParams.MATCH_PARENT,
							android.view.ViewGroup.LayoutParams.MATCH_PARENT);
				}

				// Images start loading only after all the views are in the layout.
				for (int i = 0; i < holder.pictureViews.length; ++i) {
					holder.pictureViews[i].loadImage(holder.detail.thumbImageLoader,
							holder.pictureUrls.get(i));
				}
			}
		} else {
			// A failed status shows ErrorHelper's message for the payload.
			ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
		}
	}

}
