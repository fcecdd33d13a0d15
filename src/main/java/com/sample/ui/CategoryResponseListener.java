/*
 * Receives the first-level category reply and calls finishLoading. On success it replaces
 * fragment.category with the Gson-parsed result and refreshes the list.
 */
package com.sample.ui;

import com.google.gson.Gson;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.goods.Category;

import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class CategoryResponseListener implements ResultCallback {

	final FragmentCategoryL1 fragment;
	
	CategoryResponseListener(FragmentCategoryL1 fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(ResultEvent event) {
		if (!fragment.isAlive())
			return;
		if (event == null || event.getExtra() == null)
			return;
		
		// finishLoading runs for both outcomes, because it comes before the status check.
		fragment.finishLoading();

		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
			return;
		}
		
		final String content = (String) event.getExtra();
		// No code field is checked here, so any parsed reply replaces the current category data.
		fragment.category = new Gson().fromJson(content, Category.class);
		fragment.refreshList();

	}
}
