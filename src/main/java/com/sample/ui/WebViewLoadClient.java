/*
 * WebView client for Activity_WebViewload. tel: links open the dialer, http and https links load
 * in the same WebView, and the loading view and HUD are hidden when a page finishes.
 */
package com.sample.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewLoadClient extends WebViewClient {
	
	final Activity_WebViewload activity;
	WebViewLoadClient(Activity_WebViewload activity){
		super();
		this.activity = activity;
	}
	//页面中的 tel: 链接直接弹出拨号界面。
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		// 如果是拨号
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse(url));
			activity.startActivity(intent);
		} else {
			if(url.startsWith("http:") || url.startsWith("https:") ) {
		           view.loadUrl(url);
		           return true;
		        }
		}
		// Returning true for every URL means the WebView never navigates by itself, so links with
		// other schemes do nothing.
		return true;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {

		// Hides both the activity's loading view and the progress HUD once a page has finished
		// loading.
		activity.loadingView.setVisibility(View.INVISIBLE);
		com.bigkoo.svprogresshud.SVProgressHUD.dismiss(activity);
		
	}
	
}
