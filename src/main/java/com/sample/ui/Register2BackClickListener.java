/*
 * Click handler that calls onBackPressed on the second registration fragment's context.
 */
package com.sample.ui;

import android.view.View;

class Register2BackClickListener implements View.OnClickListener {
	final FragmentRegister2 fragment;

	Register2BackClickListener(FragmentRegister2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}
}
