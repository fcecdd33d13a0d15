/*
 * Enables the complete button only while the phone, code and password fields all hold text,
 * rechecked after every edit to a watched field.
 */
package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;

class SettingPass1TextWatcher implements TextWatcher {
	final FragmentSettingpass1 fragment;

	SettingPass1TextWatcher(FragmentSettingpass1 fragment) {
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
		// Only lengths are tested, so a field of spaces passes.
		if (fragment.phoneInput.getText().toString().length() > 0
				&& fragment.codeInput.getText().toString().length() > 0
				&& fragment.passwordInput.getText().toString().length() > 0) {
			fragment.completeButton.setEnabled(true);
		} else {
			fragment.completeButton.setEnabled(false);
		}
	}
}
