/*
 * Enables the bind form's complete button only while both the phone and code inputs are non-empty.
 */
package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;

class BindSnsTextWatcher implements TextWatcher {

	final FragmentBindSNS	sns;
	BindSnsTextWatcher(FragmentBindSNS sns) {
		this.sns = sns;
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
		// Both fields are rechecked on each edit, so clearing either one disables the button
		// again.
		if (sns.phoneInput.getText().toString().length() > 0
				&& sns.codeInput.getText().toString().length() > 0) {
			sns.completeButton.setEnabled(true);
		} else {
			sns.completeButton.setEnabled(false);
		}
	}

}
