/*
 * Handles the server reply to a comment action such as a report. It clears the progress spinner
 * and ends the fragment's loading state. It then shows a toast with either an error text or the
 * message from the parsed base response.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

class CommentActionCallback implements ResultCallback {
	final FragmentMasterComment fragment;
	CommentActionCallback(FragmentMasterComment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResult(ResultEvent result) {
		// Bails out before touching any view once the fragment is no longer alive.
		if (!fragment.isAlive() ) {
			return;
		}
		
		// The spinner is dismissed before the null check, so a live fragment never keeps spinning,
		// even when the result carries nothing.
		SVProgressHUD.dismiss(fragment.getContext());
		if ( result == null || result.getExtra() == null) {
			return;
		}
				
		fragment.finishLoading();
		
		// Any status other than CACHE_UPDATED_REACHEND counts as a failure, and the extra string
		// is turned into an error text.
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
			return;
		}
		String resultString = (String)result.getExtra();
		RspBase base = CommonUtils.fromJson(resultString, RspBase.class);
		if(null == base){
			return;
		}
		ToastUtil.show(base.message);
	}
}
