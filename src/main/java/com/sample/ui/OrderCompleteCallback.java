/*
 * Handles the reply to a request on the shown order that keeps the screen open. After hiding the
 * spinner it toasts errors, and on code 200 reloads the order detail to show the new state.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class OrderCompleteCallback implements ResultCallback{
	final FragmentMyOrderDetail fragment;
	OrderCompleteCallback(FragmentMyOrderDetail orderDetail) {
		fragment = orderDetail;
	}

	@Override
	public void onResult(ResultEvent result) {
		if (!fragment.isAlive() || result == null || result.getExtra() == null)
			return;
		SVProgressHUD.dismiss(fragment.getContext());
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String)result.getExtra()));
		}
		else {
			String detailJson = (String)result.getExtra();
			RspBase detail = CommonUtils.fromJson(detailJson, RspBase.class);
			if (detail != null) {
				if (detail.code == 200) {
					// Success keeps the fragment open and fetches fresh detail instead of popping
					// it.
					fragment.loadOrderDetail();
				}
				else {
					ToastUtil.show(detail.message);
				}
			}
		}
	}

}
