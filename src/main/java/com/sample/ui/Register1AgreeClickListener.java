/*
 * Flips the selected state of the first registration screen's protocol box. The submit handler
 * reads that state before it sends anything.
 */
package com.sample.ui;

import android.view.View;

class Register1AgreeClickListener implements View.OnClickListener {
	final FragmentRegister1 fragment;

	Register1AgreeClickListener(FragmentRegister1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.protocolCheck.setSelected(!fragment.protocolCheck.isSelected());
	}
}
