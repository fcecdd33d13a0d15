/*
 * Click handler that passes the send-code tap to the fragment's requestSmsCode.
 */
package com.sample.ui;

import android.view.View;

class Register1SendCodeClickListener implements View.OnClickListener {
	final FragmentRegister1 fragment;

	Register1SendCodeClickListener(FragmentRegister1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.requestSmsCode();
	}
}
