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
			handler.postDelayed(new WelcomeToMainRunnable(this), 3000);
		}

		Ads.AdsInfo ai = parseAdInfo(getCachedAdJson());
		if(ai != null)
		{
			showAd(ai);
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



    void showAd(Ads.AdsInfo ai) {

		SimpleDraweeView adv = (SimpleDraweeView) findViewById(R.id.ads);
		if(adv == null || ai == null) return;
		adv.setImageURI(Uri.parse(ai.img_url_android));
		
    }

	private String getCachedAdJson() {
		SharedPreferences sp = this.getSharedPreferences(
				"DATA_ADS_PREFERENCE", Context.MODE_PRIVATE);
		String adsJsonStrCached = sp.getString("key_ads", null);
		return adsJsonStrCached;
	}

	void saveAdCache(String adJsonStrCached) {
		if(adJsonStrCached != null) {
			SharedPreferences sp = this.getSharedPreferences(
					"DATA_ADS_PREFERENCE", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("key_ads", adJsonStrCached);
			editor.commit();
		}
	}


	///////////////////////////////////////////////////////////////////////////
	/**
	 * 如果广告json正常且有效，取一条。否则返回null
	 */
	private Ads.AdsInfo findActiveAd(Ads adJsonObj) {
		Ads.AdsInfo ai = null;
		if (adJsonObj != null) {
			Date now = new Date();
			for (Ads.AdsInfo i : adJsonObj.data) {
				if (i.start_time != null && i.stop_time != null
						&& now.after(i.start_time) && now.before(i.stop_time)) {
					ai = i;
					break;
				}
			}
		}
		return ai;
	}

	Ads.AdsInfo parseAdInfo(String adJsonStr) {
		Ads.AdsInfo ai = null;
		if (adJsonStr != null) {
			Ads adJsonObj = null;
			try {
				adJsonObj = PriceFormatter.getJsonParser().fromJson(adJsonStr, Ads.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			ai = findActiveAd(adJsonObj);
		}
		return ai;
	}

}
