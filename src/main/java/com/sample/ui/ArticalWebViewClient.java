/*
 * Controls navigation inside the article body web view. tel: links open the dialer through the
 * fragment, and http and https links load in the same view.
 */
package com.sample.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ArticalWebViewClient extends WebViewClient {

    final ArticalTitleHolder holder;
    final FragmentArticaldetail fragment;

    ArticalWebViewClient(ArticalTitleHolder holder, FragmentArticaldetail detail) {
        this.holder = holder;
        fragment = detail;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse(url));
            holder.fragment.startActivity(intent);
        } else if (url.startsWith("http:")
                || url.startsWith("https:")) {
            view.loadUrl(url);
        }
        // Returning true means the web view never handles the URL itself, so links with any other
        // scheme do nothing.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}
