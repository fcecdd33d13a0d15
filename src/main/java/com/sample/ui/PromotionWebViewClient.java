/*
 * Routes link taps inside the promotion web view and hides the fragment's loading indicators when
 * a page ends.
 */
package com.sample.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bigkoo.svprogresshud.SVProgressHUD;

class PromotionWebViewClient extends WebViewClient {
	final FragmentPromotionWebviewDetail fragment;

	PromotionWebViewClient(FragmentPromotionWebviewDetail fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// A tel: link opens the dialer and does not load. An http or https link loads in this same
		// view. Any other scheme does nothing, because true is returned in every case.
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse(url));
			fragment.startActivity(intent);
		} else if (url.startsWith("http:") || url.startsWith("https:")) {
			view.loadUrl(url);
		}

		return true;
	}

	/**
	 * 页面加载结束时回调，
	 * 
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		fragment.loadingView.setVisibility(View.INVISIBLE);
		SVProgressHUD.dismiss(fragment.getActivity());
	}
}
