/*
 * Receives the goods content HTML fetched for the picture section and turns each double-quoted img
 * src into an absolute URL. The URLs are appended to the holder's picUrls. One image view per URL
 * is then created in the picture layout and loading starts. PicsViewHolder.bind starts this
 * request and later reuses picUrls and picViews on rebinds.
 */
package com.sample.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ErrorHelper;

import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.net.ApiConfig;

import in.srain.cube.image.CubeImageView;

class ContentPicsCallback implements ResultCallback {
    final PicsViewHolder holder;

    ContentPicsCallback(PicsViewHolder holder) {
        this.holder = holder;

    }

    @Override
    public void onResult(ResultEvent event) {
        // Results that arrive after the detail fragment is gone, or that carry no payload, are
        // dropped before any view is touched.
        if(!holder.detail.isAlive() || event == null || event.getExtra() == null)
            return;

        if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            // Any status other than the completed-update one is treated as failure. The payload is
            // then passed to the error helper to build the toast text.
            ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
        } else {
            // collect the image urls from the <img src="..."> tags of the content
            String content = (String)event.getExtra();
            // Every piece after a split begins right after one tag prefix. For example,
            // '"/p/a.jpg" alt=x>' comes from a tag, while the leading text before the first tag
            // usually does not start with a quote and is skipped.
            String[] strList = content.split("<img src=");
            for (String resultStr : strList) {
                if(!resultStr.startsWith("\""))
                    continue;

                // The search starts at 1 to skip the opening quote. For '"/p/a.jpg" alt', endPos
                // is 9 and the substring is '"/p/a.jpg', which still holds the opening quote that
                // is stripped below.
                int endPos = resultStr.indexOf("\"", 1);
                if(endPos > 0) {
                    String url = resultStr.substring(0, endPos);
                    if (url == null)
                        continue;

                    url = url.replaceAll("\"", "");
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        holder.picUrls.add(url);
                    } else {
                        // Relative paths are joined to the default API base URL with exactly one
                        // slash. "/p/a.jpg" is appended as is, and "p/a.jpg" gets a "/" first.
                        if(url.startsWith("/"))
                            holder.picUrls.add(ApiConfig.getInstance().getDefaultUrl() + url);
                        else
                            holder.picUrls.add(ApiConfig.getInstance().getDefaultUrl() + "/" + url);
                    }
                }
            }

            LinearLayout layout = (LinearLayout)holder.itemView.findViewById(R.id.iv_picintro);
            // Old image views are cleared before rebuilding, so views are not duplicated. If no
            // URL was found, the layout stays empty and picViews keeps its previous value.
            layout.removeAllViews();
            if(holder.picUrls.size() > 0) {
                holder.picViews = new CubeImageView[holder.picUrls.size()];
                for(int i = 0; i < holder.picUrls.size(); ++i) {
                    holder.picViews[i] = new CubeImageView(holder.detail.getContext());
                    layout.addView(holder.picViews[i], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                for(int i = 0; i < holder.picViews.length; ++i) {
                    // Index i of picViews matches index i of picUrls, because the array was sized
                    // from the list just above.
                    holder.picViews[i].loadImage(holder.detail.imageLoader, holder.picUrls.get(i));
                }
            }
        }
    }
}
