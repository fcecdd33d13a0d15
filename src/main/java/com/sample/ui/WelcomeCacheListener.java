/*
 * Receives fetched advertising data for the welcome screen. On a final status it caches the raw
 * JSON and parses the ad info. It shows the ad only if none has been shown yet and the activity is
 * still alive.
 */
package com.sample.ui;

import com.qx.starenjoyplus.datajson.Ads;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class WelcomeCacheListener implements ResultCallback {
    final Activity_Welcome activity;

    WelcomeCacheListener(Activity_Welcome activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (event != null && event.getExtra() != null) {
            if (event.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
                String gsonString = (String) event.getExtra();
                activity.saveAdCache(gsonString);

                Ads.AdsInfo info = activity.parseAdInfo(gsonString);
                if (!activity.adShown && activity.isActivityAlive()) {
                    activity.showAd(info);
                }
            }
        }
    }
}
