/*
 * Handles a collection page reply. Once the fragment passes the liveness check, its loading state
 * ends and a failure shows an error from the extra string in a toast. A parsed RMasterCollection
 * with code 200 goes to onCollectionLoaded, and any other code shows its message in a toast.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RMasterCollection;

class MasterCollectionResultCallback implements ResultCallback {
	final FragmentMasterCollection fragment;
	MasterCollectionResultCallback(FragmentMasterCollection fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResult(ResultEvent result) {
		// A null result or extra returns before finishLoading runs.
		if (!fragment.isAlive() || result == null || result.getExtra() == null) {
			return;
		}
				
		fragment.finishLoading();
		
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
			return;
		}
		String resultString = (String)result.getExtra();
		RMasterCollection response = CommonUtils.fromJson(resultString, RMasterCollection.class);
		if(null == response){
			return;
		}
		if (response.code == 200) {
			
			fragment.onCollectionLoaded(response);
		} else {
			ToastUtil.show(response.message);
		}
	}
}
