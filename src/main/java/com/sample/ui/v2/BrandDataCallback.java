/*
 * Handles the result of loading brand detail. When the fragment is alive and the result carries an
 * extra string, it ends the loading state, then either shows an error toast or parses the JSON
 * into the fragment's brand field and refreshes the adapter.
 */
package com.sample.ui.v2;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RBrandDetail;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class BrandDataCallback implements ResultCallback {
	final FragmentBrandDetail detail;
	BrandDataCallback(FragmentBrandDetail detail)
	{
		this.detail = detail;
	}
	
	@Override
	public void onResult(ResultEvent result) {
		if (detail.isAlive()) {
			// A null result or null extra does nothing, and finishLoading is not called.
			if (result != null && result.getExtra() != null) {
				detail.finishLoading();
				// Only the CACHE_UPDATED_REACHEND status is parsed as data; for any other status
				// the extra is passed to ErrorHelper as an error string.
				if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
					ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
				}
				else {
					String json = (String) result.getExtra();
					// The parsed object replaces detail.brand whatever its code. Only code 200
					// triggers notifyDataSetChanged; other codes show the server message.
					detail.brand = CommonUtils.fromJson(json, RBrandDetail.class);
					if (detail.brand != null) {
						if (detail.brand.code == 200) {
							detail.adapter.notifyDataSetChanged();
						}
						else {
							ToastUtil.show(detail.brand.message);
						}
					}
				}
			}
		}
	}
}
