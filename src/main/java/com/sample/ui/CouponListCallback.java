/*
 * Handles the result of the coupon-list request. Once the fragment is alive and the event carries
 * data, it stops the loading indicators. It shows an error toast unless the status is
 * CACHE_UPDATED_REACHEND; otherwise it parses a Coupon and passes it to the fragment on code 200.
 */
package com.sample.ui;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Coupon;

class CouponListCallback implements ResultCallback {
	final FragmentMyCoupon fragment;

	CouponListCallback(FragmentMyCoupon fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ResultEvent event) {
		if (!fragment.isAlive()) {
			return;
		}
		if (null == event || null == event.getExtra()) {
			return;
		}

		// Loading is finished before the status check, so the indicator and HUD close on error
		// results as well as on success.
		fragment.finishLoading();
		com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());
		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
		} else {
			Coupon coupon = CommonUtils.fromJson((String) event.getExtra(),
					Coupon.class);
			if (coupon == null) {
				return;
			}
			if (coupon.code == 200) {
				fragment.onCouponsLoaded(coupon);
			} else {
				ToastUtil.show(coupon.message);
			}
		}
	}
}
