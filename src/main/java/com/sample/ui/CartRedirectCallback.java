/*
 * Handles a reply for FragmentMyOrderDetail whose success leads to the cart. It hides the progress
 * spinner, turns a failed request into an error toast, and on code 200 shows the server message
 * and opens FragmentCart2.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;
import com.sample.ui.v2.FragmentCart2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class CartRedirectCallback implements ResultCallback{
	final FragmentMyOrderDetail fragment;
	CartRedirectCallback(FragmentMyOrderDetail fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ResultEvent result) {
		// Replies that arrive after the fragment is no longer alive are ignored, so no UI is
		// touched.
		if (!fragment.isAlive() || result == null || result.getExtra() == null)
			return;
		SVProgressHUD.dismiss(fragment.getContext());
		// Any status other than a completed update carries an error code in the extra rather than
		// JSON.
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			String errCode = (String)result.getExtra();
			ToastUtil.show(ErrorHelper.getErrorMessage(errCode));
		}
		else {
			String json = (String)result.getExtra();
			RspBase response = CommonUtils.fromJson(json, RspBase.class);
			if (response != null) {
				if (response.code == 200) {
					ToastUtil.show(response.message);
					fragment.getContext().pushFragmentToBackStack(FragmentCart2.class, true);
				}
				else {
					ToastUtil.show(response.message);
				}
			}
		}
	}

}
