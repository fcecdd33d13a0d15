/*
 * Splash screen. On the first launch (launched-times count below 1) it opens the guide and
 * finishes. Otherwise it posts WelcomeToMainRunnable to run after 3000 ms. In both cases it then
 * shows an ad taken from JSON cached in SharedPreferences, if one is active now, and asks the API
 * for the launch image with a WelcomeCacheListener built from this activity. getCachedAdJson and
 * saveAdCache share one preference file and key.
 */
package com.sample.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import app.common.PrefsStore;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.Ads;

import java.util.Date;

public class Activity_Welcome extends ActivityBase {
	boolean adShown = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v1_viewpage);

		if (PrefsStore.getInstance().getLaunchedTimes()<1) {
			startActivity(new Intent(this, ActivityGuide.class));
			finish();
		} else {
			//延迟加载服务，主界面
			Handler handler = new Handler();
			// Handler() binds to the looper of the calling thread, here the main thread, so the
			// runnable runs on the UI thread about 3 seconds later.
			handler.postDelayed(new WelcomeToMainRunnable(this), 3000);
		}

		// This runs even in the first-launch branch after finish(), because finish only schedules
		// the activity's end.
		Ads.AdsInfo adInfo = parseAdInfo(getCachedAdJson());
		if(adInfo != null)
		{
			showAd(adInfo);
			adShown = true;
		}

		ApiManager.getInstance().apiClient.getLaunchImage(null, new WelcomeCacheListener(this));
    }


	@Override
	protected void onPause() {
		super.onPause();

	}
	@Override
	protected void onResume() {
		super.onResume();
	}



    void showAd(Ads.AdsInfo adInfo) {

		SimpleDraweeView adView = (SimpleDraweeView) findViewById(R.id.ads);
		// Either a missing ads view or no active ad leaves the screen unchanged.
		if(adView == null || adInfo == null) return;
		adView.setImageURI(Uri.parse(adInfo.img_url_android));
		
    }

	private String getCachedAdJson() {
		SharedPreferences sp = this.getSharedPreferences(
				"DATA_ADS_PREFERENCE", Context.MODE_PRIVATE);
		return sp.getString("key_ads", null);
	}

	void saveAdCache(String adJsonStrCached) {
		if(adJsonStrCached != null) {
			SharedPreferences sp = this.getSharedPreferences(
					"DATA_ADS_PREFERENCE", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("key_ads", adJsonStrCached);
			// commit writes synchronously and blocks the calling thread until the write completes.
			// A null argument writes nothing.
			editor.commit();
		}
	}


	///////////////////////////////////////////////////////////////////////////
	/**
	 * 如果广告json正常且有效，取一条。否则返回null
	 */
	private Ads.AdsInfo findActiveAd(Ads adJsonObj) {
		Ads.AdsInfo adInfo = null;
		if (adJsonObj != null) {
			Date now = new Date();
			// Picks the first entry whose window strictly contains the current time. Entries
			// lacking either time are skipped. For example, an ad whose start is yesterday and
			// whose stop is tomorrow qualifies.
			for (Ads.AdsInfo info : adJsonObj.data) {
				if (info.start_time != null && info.stop_time != null
						&& now.after(info.start_time) && now.before(info.stop_time)) {
					adInfo = info;
					break;
				}
			}
		}
		return adInfo;
	}

	Ads.AdsInfo parseAdInfo(String adJsonStr) {
		Ads.AdsInfo adInfo = null;
		if (adJsonStr != null) {
			Ads adJsonObj = null;
			try {
				// If parsing throws, adJsonObj stays null, so findActiveAd returns null and no ad
				// is shown.
				adJsonObj = PriceFormatter.getJsonParser().fromJson(adJsonStr, Ads.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			adInfo = findActiveAd(adJsonObj);
		}
		return adInfo;
	}

}
