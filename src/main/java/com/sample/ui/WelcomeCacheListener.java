package com.sample.ui;

import com.qx.starenjoyplus.datajson.Ads;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class WelcomeCacheListener implements ResultCallback {
    final Activity_Welcome fragment;

    WelcomeCacheListener(Activity_Welcome outer) {
        this.fragment = outer;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (event != null && event.getExtra() != null) {
            if (event.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
                String gsonString = (String) event.getExtra();
                fragment.saveAdCache(gsonString);

                Ads.AdsInfo info = fragment.parseAdInfo(gsonString);
                if (!fragment.adShown && fragment.isActivityAlive()) {
                    fragment.showAd(info);
                }
            }
        }
    }
}
