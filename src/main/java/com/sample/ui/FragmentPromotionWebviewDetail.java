/*
 * Shows a promotion as a web page. onEnter keeps the DBanner handed in. onViewCreated configures
 * the WebView, shows a loading indicator, installs a web view client built with this fragment and
 * loads the banner's name field as the URL. loadData is empty, so the refresh hook inherited from
 * RefreshFragment reloads nothing.
 */
package com.sample.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DBanner;
import com.sample.ui.popup.SharePopup;

public class FragmentPromotionWebviewDetail extends RefreshFragment {


	public FragmentPromotionWebviewDetail() {

	}

	SharePopup popup;

	View rootView;
	WebView webView;

	DBanner banner;

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		// Any non-null data that is not a DBanner throws ClassCastException. banner is read in
		// onViewCreated, so this must run first.
		banner = (DBanner) data;
	}

	// The layout is inflated in onCreateView instead
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_banner_webview, null);
	}

	View loadingView;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rootView = view;
		webView = (WebView)view.findViewById(R.id.state_webview);
		// Pages get JavaScript and DOM storage and can be zoomed with the built-in controls.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.requestFocus();
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);

		((TextView)view.findViewById(R.id.tv_title)).setText(R.string.promotion_detail);
		view.findViewById(R.id.ll_right).setOnClickListener(new PromotionPopupClickListener(this));
		view.findViewById(R.id.ll_back).setOnClickListener(new PromotionBackClickListener2(this));

		loadingView = view.findViewById(R.id.loading_animation);
		// The indicator is shown before loading starts; nothing in this class hides it.
		loadingView.setVisibility(View.VISIBLE);
		if (webView != null)
		{
			webView.setWebViewClient(new PromotionWebViewClient(this));
			// The banner's name is used as the page address.
			loadUrl(banner.name);
		}
	}

	@Override
	protected void loadData() {
	}

	public void loadUrl(String url) {
		// Does nothing if called before onViewCreated has found the WebView.
		if (webView != null) webView.loadUrl(url);
	}


}
