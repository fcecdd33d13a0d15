/*
 * Handles the reply to an article page load for FragmentHomeNewest: it drops replies that are late
 * or stale, ends the loading state, and then either shows an error toast or passes the parsed
 * article response to the fragment.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RTalentArtical;

class ArticleLoadCallback implements ResultCallback {
	
	final FragmentHomeNewest fragment;
	
	ArticleLoadCallback(FragmentHomeNewest fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ResultEvent result) {
		// A reply counts only while the fragment is alive and only when its request data is the
		// same object as fragment.pageRequest. The check compares references, so replies to older
		// requests are ignored.
		if (!fragment.isAlive() ||
				result == null || result.getExtra() == null || result.getData() != fragment.pageRequest) {
			return;
		}
		// Loading ends before the status check, so both the error path and the success path clear
		// it.
		fragment.finishLoading();
		
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
			return;
		}

		RTalentArtical response = CommonUtils.fromJson((String) result.getExtra(),
				RTalentArtical.class);
		// A body that does not parse is dropped with no toast; loading has already ended.
		if (response != null) {
			if (response.code == 200) {
				fragment.onArticlesLoaded(response);
			} else {
				ToastUtil.show(response.message);
			}
		}
	}

}
