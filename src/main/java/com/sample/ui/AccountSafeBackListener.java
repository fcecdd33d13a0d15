/*
 * Sends a click to onBackPressed on the FragmentAccountSafe's host context, so the view acts like
 * the back key.
 */
package com.sample.ui;

import android.view.View;

class AccountSafeBackListener implements View.OnClickListener {
	final FragmentAccountSafe fragment;
	AccountSafeBackListener(FragmentAccountSafe fragment) { this.fragment = fragment; }
	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}

}
