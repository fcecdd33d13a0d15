/*
 * Handles the result of a comments page request. A successful, parsed response with code 200
 * passes its data to the fragment's onCommentsLoaded; failures become toasts.
 */
package com.sample.ui.v2;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RComment;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class CommentsRefreshCallback implements ResultCallback {
	// class members
	final FragmentMyComments comments;

	// ---------------------------------------------

	CommentsRefreshCallback(FragmentMyComments comments) {
		this.comments = comments;
	}

	@Override
	public void onResult(ResultEvent event) {
		// Nothing is done once the fragment is no longer alive.
		if (!comments.isAlive()) {
			return;
		}

		// The event's data must be the same object as commentPageRequest; otherwise the response
		// is ignored.
		if (event == null || event.getExtra() == null || event.getData() != comments.commentPageRequest) {
			return;
		}

		// Only CACHE_UPDATED_REACHEND counts as success. Any other status turns the raw extra
		// string into an error toast, and a null parse result is skipped.
		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			String error = ErrorHelper.getErrorMessage((String) event.getExtra());
			ToastUtil.show(error);
		} else {
			RComment response = CommonUtils.fromJson(
					(String) event.getExtra(), RComment.class);
			if (response == null) {
				return;
			}
			if (response.code == 200) {
				comments.onCommentsLoaded(response.data);
			} else {
				ToastUtil.show(response.message);
			}
		}
	}
}
