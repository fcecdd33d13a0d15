/*
 * Click handler that calls onBackPressed on the registration fragment's context, the same as
 * pressing the back key.
 */
package com.sample.ui;

import android.view.View;

class Register1BackClickListener implements View.OnClickListener {
	final FragmentRegister1 fragment;

	Register1BackClickListener(FragmentRegister1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}
}
