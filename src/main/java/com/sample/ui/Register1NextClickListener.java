/*
 * Click handler that asks the host to pop the registration fragment off the top of its fragment
 * stack.
 */
package com.sample.ui;

import android.view.View;

class Register1NextClickListener implements View.OnClickListener {
	final FragmentRegister1 fragment;

	Register1NextClickListener(FragmentRegister1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().popTopFragment(fragment);
	}
}
