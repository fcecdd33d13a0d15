/*
 * Handles a page of second-level goods. After the liveness and payload checks it calls
 * finishLoading and shows the decoded error for a failed status. A parsed code-200 reply goes to
 * fragment.onGoodsLoaded, and any other code shows the server message.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.goods.G0;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class GoodsListResponseListener implements ResultCallback {
	final FragmentCategoryL2 fragment;
	
	GoodsListResponseListener(FragmentCategoryL2 cat) {
		this.fragment = cat;
	}
	
	@Override
	public void onResult(ResultEvent event) {
		if (!fragment.isAlive())
			return;
		if (event == null || event.getExtra() == null)
			return;
		
		// finishLoading runs before the status check, so it also runs on failure.
		fragment.finishLoading();

		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			final String msg = ErrorHelper.getErrorMessage((String) event.getExtra());
			ToastUtil.show(msg);
			return;
		}
		
		final String content = (String) event.getExtra();
		

		final G0 rsp = CommonUtils.fromJson(content, G0.class);
		if (rsp != null)
		{
			if (rsp.code == 200)
			{
				fragment.onGoodsLoaded(rsp);
			}
			else
			{
				ToastUtil.show(rsp.message);
			}
		}
	}
}
