/*
 * Click handler that calls onBackPressed on whatever the address detail fragment's getContext
 * returns, the same as pressing the back key.
 */
package com.sample.ui;

import android.view.View;

class AddressDetailBackClickListener implements View.OnClickListener {
	final FragmentAddrDetail fragment;

	AddressDetailBackClickListener(FragmentAddrDetail fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}
}
