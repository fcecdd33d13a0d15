/*
 * Stores the coupon reply on FragmentMyOrderDetail and toasts a failed request or a non-200 code.
 * Only once the address selector has also loaded does it hide the spinner and refresh the detail
 * list.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Coupon;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class CouponLoadCallback implements ResultCallback{
	final FragmentMyOrderDetail fragment;
	CouponLoadCallback(FragmentMyOrderDetail fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResult(ResultEvent result) {
		if (!fragment.isAlive() || result == null || result.getExtra() == null)
			return;
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			String errCode = (String)result.getExtra();
			ToastUtil.show(ErrorHelper.getErrorMessage(errCode));
		}
		else {
			String couponJson = (String)result.getExtra();
			// The parsed reply replaces fragment.coupon even when its code is not 200.
			fragment.coupon = CommonUtils.fromJson(couponJson, Coupon.class);
			if (fragment.coupon != null && fragment.coupon.code != 200) {
				ToastUtil.show(fragment.coupon.message);
			}
		}

		// Hiding the spinner and refreshing wait on the address load, so nothing happens here
		// until the address part has loaded.
		if (fragment.addressSelector.isLoaded()) {
			SVProgressHUD.dismiss(fragment.getContext());
			fragment.adapter.notifyDataSetChanged();
		}
	}

}
