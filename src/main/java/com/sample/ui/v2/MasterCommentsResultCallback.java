/*
 * Handles a comment page reply for FragmentMasterComment. Only the reply to the fragment's current
 * pageRequest is used. A parsed RMasterComments with code 200 goes to onCommentsLoaded, and any
 * other outcome shows a message in a toast.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RMasterComments;

class MasterCommentsResultCallback implements ResultCallback {
	final FragmentMasterComment fragment;
	MasterCommentsResultCallback(FragmentMasterComment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResult(ResultEvent result) {
		// The reference comparison with pageRequest drops replies to superseded requests before
		// finishLoading runs.
		if (!fragment.isAlive() || result == null || result.getExtra() == null || result.getData() != fragment.pageRequest) {
			return;
		}
				
		fragment.finishLoading();
		
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
			return;
		}
		String resultString = (String)result.getExtra();
		RMasterComments comments = CommonUtils.fromJson(resultString, RMasterComments.class);
		if(null == comments){
			return;
		}
		// A response that parses but has a code other than 200 only shows its message in a toast.
		if (comments.code == 200) {
			fragment.onCommentsLoaded(comments);
		} else {
			ToastUtil.show(comments.message);
		}
	}
}
