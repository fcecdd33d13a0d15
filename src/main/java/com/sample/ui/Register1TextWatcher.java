/*
 * Enables the next button only while the phone and code fields both hold text. It checks again
 * after each edit to a watched field.
 */
package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;

class Register1TextWatcher implements TextWatcher {
	final FragmentRegister1 fragment;

	Register1TextWatcher(FragmentRegister1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only lengths are compared, so even a single space counts as input.
		if (fragment.phoneInput.getText().toString().length() > 0
				&& fragment.codeInput.getText().toString().length() > 0) {
			fragment.nextButton.setEnabled(true);
		} else {
			fragment.nextButton.setEnabled(false);
		}
	}
}
