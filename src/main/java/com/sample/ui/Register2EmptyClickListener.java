/*
 * Click handler with an empty body. Attaching it takes clicks on a view without doing anything.
 */
package com.sample.ui;

import android.view.View;

class Register2EmptyClickListener implements View.OnClickListener {
	final FragmentRegister2 fragment;

	Register2EmptyClickListener(FragmentRegister2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

	}
}
