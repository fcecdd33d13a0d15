/*
 * Enables the address form's save button only while the name, phone and address fields all hold
 * text.
 */
package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;

class AddressTextWatcher implements TextWatcher {
	final FragmentAddrEditing fragment;

	AddressTextWatcher(FragmentAddrEditing fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// All three fields are checked on every change, so the same watcher can be attached to
		// each of them.
		fragment.saveButton.setEnabled(fragment.nameEdit.length() > 0 && fragment.phoneEdit.length() > 0
				&& fragment.addrEdit.length() > 0);
	}
}
