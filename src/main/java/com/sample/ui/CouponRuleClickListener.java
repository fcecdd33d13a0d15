/*
 * Click handler that opens the coupon rule screen by pushing it onto the back stack with no
 * argument.
 */
package com.sample.ui;

import android.view.View;

class CouponRuleClickListener implements View.OnClickListener {
	final FragmentMyCoupon fragment;

	CouponRuleClickListener(FragmentMyCoupon fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().pushFragmentToBackStack(FragmentCouponRule.class, null);
	}
}
