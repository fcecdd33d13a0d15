/*
 * Toggles whether the password field shows its text. Each click flips the view's selected state
 * and sets the input type to match.
 */
package com.sample.ui;

import android.text.InputType;
import android.view.View;

class SettingPass1PasswordStateClickListener implements View.OnClickListener {
	final FragmentSettingpass1 fragment;

	SettingPass1PasswordStateClickListener(FragmentSettingpass1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		v.setSelected(!v.isSelected());
		if (v.isSelected()) {
			// Selected shows the password as plain visible text; unselected masks the characters.
			fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}
}
