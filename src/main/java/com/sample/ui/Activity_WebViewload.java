/*
 * Shows one of several fixed web pages, or a tracking URL passed in, inside a WebView. The integer
 * "pageid" intent extra is compared against AgreementType ordinals, and the matching branch loads
 * a page and sets the title. JavaScript, DOM storage, wide viewport and zoom are enabled, and
 * WebViewLoadClient receives this activity. Both the title-bar back control and the hardware back
 * key step back through WebView history before leaving the screen.
 */
package com.sample.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

public class Activity_WebViewload extends ActivityBase implements View.OnClickListener {
	WebView webView;
	View loadingView;
	TextView titleView;
	int pageId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webviewloader);
		titleView=(TextView)findViewById(R.id.tv_title);
		findViewById(R.id.ll_back).setOnClickListener(this);

		// The default of -1 can match no enum ordinal, since ordinals start at 0. A missing extra
		// therefore loads nothing and leaves the layout's title.
		pageId=getIntent().getIntExtra("pageid", -1);
		webView = (WebView) this.findViewById(R.id.state_webview);
		webView.getSettings().setJavaScriptEnabled(true);// 设置是否支持javaScript
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.requestFocus();
		webView.getSettings().setUseWideViewPort(true); 
	    webView.getSettings().setLoadWithOverviewMode(true); 
	    webView.getSettings().setSupportZoom(true);  //支持缩放 
	    webView.getSettings().setBuiltInZoomControls(true);  //支持缩放 
		loadingView=findViewById(R.id.loading_animation);
		loadingView.setVisibility(View.VISIBLE);
		
		if (webView != null) {

			webView.setWebViewClient(new WebViewLoadClient(this));
			if (pageId==AgreementType.UserProtocol.ordinal()) {
				loadPage("http://api.shop.example/app/help.php?id=1");
				titleView.setText(R.string.setting_userprotocol);
			} 
			else if (pageId==AgreementType.PrivateRule.ordinal()) {
				loadPage("http://share.shop.example/mall/views/about/privacy.html");
				titleView.setText(R.string.setting_privaterule);
			}
			if (pageId==AgreementType.UserUseProtocol.ordinal()) {
				loadPage("http://share.shop.example/mall/views/about/useragreement.html");
				titleView.setText(R.string.user_useprotocol);
			}
			else if (pageId==AgreementType.PointsRule.ordinal()) {
				loadPage("http://api.shop.example/app/help.php?id=5");
				titleView.setText(R.string.points_rule);
			}
			else if (pageId==AgreementType.VIPRule.ordinal()) {
				loadPage("http://share.shop.example/about/member");
				titleView.setText(R.string.vip_rule);
			}
			else if (pageId==AgreementType.Trace_freight.ordinal()) {
				// The tracking address comes from the "pageurl" extra. If it is null or not
				// http/https, nothing is loaded, but the title is still set.
				String traceUrl = getIntent().getStringExtra("pageurl");
				if (isWebUrl(traceUrl)) {
					loadPage(traceUrl);
				}
				titleView.setText(R.string.order_tracefreight);
			}
			else if (pageId==AgreementType.frieght.ordinal()) {
				loadPage("http://share.shop.example/about/shippingdes");
				titleView.setText("运费说明");
			}
		}
	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	/**
	 * Does nothing when webView is null. Otherwise it starts the load, shows the progress HUD over
	 * this activity, and then calls reload on the WebView.
	 */
	public void loadPage(String pageUrl) {
		if (webView != null) {
			webView.loadUrl(pageUrl);
			com.bigkoo.svprogresshud.SVProgressHUD.show(this);
			webView.reload();
		}
	}

	@Override
	public void onClick(View v) {
		// The back control first walks WebView history and closes the activity only when there is
		// no earlier page.
		switch (v.getId()) {
		case R.id.ll_back:
			if(webView.canGoBack())
				webView.goBack();
			else
				finish();
			break;
		}
	}
	
	
	 //监听手机上的返回按键
	@Override   
	   public void onBackPressed() {
	      // Applies the same rule as the title-bar back control. The ActivityBase handling,
	      // including the HUD check, runs only when the WebView has no history left.
	      if( webView.canGoBack()){  //判断上一页面是否支持后退      
	 	    webView.goBack();     //返回上一页面  
	       }    
	       else{    
	          super.onBackPressed();    
	   }
	}

}
