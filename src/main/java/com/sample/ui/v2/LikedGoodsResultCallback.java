/*
 * Handles a goods page reply for FragmentLikedGoods. A parsed RGoodsSearch with code 200 goes to
 * onSearchLoaded. Otherwise a toast shows the error text or the server message.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RGoodsSearch;

class LikedGoodsResultCallback implements ResultCallback {
	final FragmentLikedGoods fragment;
	LikedGoodsResultCallback(FragmentLikedGoods fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResult(ResultEvent result) {
		// getData is compared by reference with the fragment's current pageRequest. Replies to an
		// older request are therefore dropped without ending the loading state.
		if (!fragment.isAlive() || result == null || result.getExtra() == null || result.getData() != fragment.pageRequest) {
			return;
		}
				
		fragment.finishLoading();
		
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
			return;
		}
		String resultString = (String)result.getExtra();
		RGoodsSearch searchResult = CommonUtils.fromJson(resultString, RGoodsSearch.class);
		if(null == searchResult){
			return;
		}
		// A response that parses but has a code other than 200 only shows its message in a toast.
		if (searchResult.code == 200) {
			fragment.onSearchLoaded(searchResult);
		} else {
			ToastUtil.show(searchResult.message);
		}
	}
}
