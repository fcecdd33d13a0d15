/*
 * Click handler that sends a tap on the coupon screen's back control to the host's back handling.
 */
package com.sample.ui;

import android.view.View;

class CouponBackClickListener implements View.OnClickListener {
	final FragmentMyCoupon fragment;

	CouponBackClickListener(FragmentMyCoupon fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}
}
