/*
 * Click handler for the coupon rule screen that passes the tap to its context's onBackPressed.
 */
package com.sample.ui;

import android.view.View;

class CouponRuleBackClickListener implements View.OnClickListener {

	final FragmentCouponRule fragment;
	CouponRuleBackClickListener(FragmentCouponRule fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}

}
