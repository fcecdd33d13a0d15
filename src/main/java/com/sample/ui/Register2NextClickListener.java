/*
 * Click handler that asks the host to pop the second registration fragment off its fragment stack.
 */
package com.sample.ui;

import android.view.View;

class Register2NextClickListener implements View.OnClickListener {
	final FragmentRegister2 fragment;

	Register2NextClickListener(FragmentRegister2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().popTopFragment(fragment);
	}
}
