/*
 * Flips the selected state of the second registration screen's protocol box, which the submit
 * handler requires.
 */
package com.sample.ui;

import android.view.View;

class Register2AgreeClickListener implements View.OnClickListener {
	final FragmentRegister2 fragment;

	Register2AgreeClickListener(FragmentRegister2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.protocolCheck
				.setSelected(!fragment.protocolCheck.isSelected());
	}
}
