/*
 * Handles the banner detail reply for the promotion page: it parses the JSON into the fragment's
 * bannerDetail and redraws the image.
 */
package com.sample.ui;

import com.google.gson.Gson;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.BannerDetail;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.common.ToastUtil;

// 数据回调
class PromotionDataCallback implements ResultCallback
{
	final FragmentPromotionDetail detail;
	
	PromotionDataCallback(final FragmentPromotionDetail fragmentPromotionDetail)
	{
		detail = fragmentPromotionDetail;
	}
	
	@Override
    public void onResult(ResultEvent event) {
        // 获取banner详情回调
        if (detail.isAlive() && event != null && event.getExtra() != null) {
            // refreshComplete runs for every accepted event before the status check, so the
            // refresh ends on failure as well as on success.
            detail.refreshComplete();
            if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
            } else {
                String data = (String) event.getExtra();
                // The parsed BannerDetail becomes the data that PromotionGoodsAdapter reads its
                // goods list from.
                detail.bannerDetail = new Gson().fromJson(data, BannerDetail.class);
                detail.refreshImage();
            }
        }
    }
}
