/*
 * Handles the goods detail reply. It hides the HUD and shows the decoded error for a failed
 * status; otherwise it stores the parsed Ggoods_id in fragment.goodsInfo.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.goods.Ggoods_id;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class GoodsDetailResponseListener implements ResultCallback {
	
	final FragmentGoodsDetail fragment;
	
	GoodsDetailResponseListener(FragmentGoodsDetail fr) {
		this.fragment = fr;
	}
	
	@Override
	public void onResult(ResultEvent event) {
		if (!fragment.isAlive())
			return;
		if (event == null || event.getExtra() == null)
			return;
		
		com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());

		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			final String msg = ErrorHelper.getErrorMessage((String) event.getExtra());
			ToastUtil.show(msg);
			return;
		}
		
		final String content = (String) event.getExtra();
		
		// goodsInfo is assigned before the code check, so a non-200 or unparsable reply also
		// replaces it.
		fragment.goodsInfo = CommonUtils.fromJson(content, Ggoods_id.class);
		if (fragment.goodsInfo != null)
		{
			if (fragment.goodsInfo.code == 200)
			{
				// The buy buttons are refreshed only for code 200.
				fragment.updateBuyButtons();
			}
			else
			{
				ToastUtil.show(fragment.goodsInfo.message);
			}
		}
	}
}
