/*
 * Completes a goods-comment submission. It dismisses the progress indicator and shows the outcome
 * as a toast. On a 200 response it also pops the comment fragment off the host.
 */
package com.sample.ui.v2;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class OrderCommentCallback implements ResultCallback {
	// class members

	//---------------------------------------------

	final FragmentOrder2Comment comment;

	OrderCommentCallback(FragmentOrder2Comment comment) {
		this.comment = comment;
	}

	/* (non-Javadoc)
	 * @see app.obreno.ResultCallback#onResult(app.obreno.ResultEvent)
	 */
	@Override
	public void onResult(ResultEvent event) {
		if (!comment.isAlive()) {
			return;
		}

		// hide progress dialog
		com.bigkoo.svprogresshud.SVProgressHUD.dismiss(comment.getContext());
		// The progress indicator is dismissed before this check, so it closes even when the event
		// carries no payload.
		if (event == null || event.getExtra() == null) {
			return;
		}

		// Any non-success status maps the raw extra string to an error message. A null parse
		// result shows nothing.
		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			String error = ErrorHelper.getErrorMessage((String) event
					.getExtra());
			ToastUtil.show(error);
		} else {
			RspBase response = CommonUtils.fromJson(
					(String) event.getExtra(), RspBase.class);
			if (response != null) {
				if (response.code == 200) {
					ToastUtil.show(response.message);
					comment.getContext().popTopFragment(comment);
				} else {
					ToastUtil.show(response.message);
				}
			}
		}
	}

}
