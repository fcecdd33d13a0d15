package com.sample.ui;

import android.view.View;

class CouponBackClickListener implements View.OnClickListener {
	final FragmentMyCoupon fragment;

	CouponBackClickListener(FragmentMyCoupon coupon) {
		this.fragment = coupon;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}
}
