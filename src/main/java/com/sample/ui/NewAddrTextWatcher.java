/*
 * Enables the save button only when the name, phone, region and address fields are all non-empty,
 * rechecked after each edit.
 */
package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;

class NewAddrTextWatcher implements TextWatcher {
	final FragmentNewAddr addr;

	NewAddrTextWatcher(FragmentNewAddr addr) {
		this.addr = addr;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// length() counts the characters in each view's text, so a single space counts as filled.
		addr.saveButton.setEnabled(addr.nameInput.length() > 0 && addr.phoneInput.length() > 0
				&& addr.regionText.length() > 0 && addr.addressInput.length() > 0);
	}
}
