/*
 * Turns a click on FragmentMyOrderDetail's view into onBackPressed on the host context, acting as
 * the back key.
 */
package com.sample.ui;

import android.view.View;

class OrderDetailBackListener implements View.OnClickListener {
	final FragmentMyOrderDetail fragment;
	OrderDetailBackListener(FragmentMyOrderDetail orderDetail) { fragment = orderDetail; }
	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}

}
