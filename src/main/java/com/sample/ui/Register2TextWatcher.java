/*
 * Keeps the second registration screen's Next button and clear buttons in step with the two
 * password fields after every edit.
 */
package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class Register2TextWatcher implements TextWatcher {
	final FragmentRegister2 fragment;

	Register2TextWatcher(FragmentRegister2 fragment) {
		this.fragment = fragment;
	}

	/**
	 * Left empty because all the work happens in afterTextChanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Next is enabled only when both fields have at least one character. For example, "abc"
		// and "" leave it disabled.
		if (fragment.password1Input.getText().toString()
				.length() > 0
				&& fragment.password2Input.getText()
						.toString().length() > 0) {
			fragment.nextButton.setEnabled(true);
		} else {
			fragment.nextButton.setEnabled(false);
		}
		// Each clear button shows only while its own field is not empty. GONE means a hidden
		// button takes up no space.
		if (fragment.password1Input.getText().toString().length() > 0) {
			fragment.clearPassword1Button
					.setVisibility(View.VISIBLE);
		} else {
			fragment.clearPassword1Button.setVisibility(View.GONE);
		}
		if (fragment.password2Input.getText().toString().length() > 0) {
			fragment.clearPassword2Button
					.setVisibility(View.VISIBLE);
		} else {
			fragment.clearPassword2Button.setVisibility(View.GONE);
		}
	}
}
