/*
 * Watches the edit field so the clear button shows only while there is text. It also keeps the
 * edit state's modified flag and edited text in step with the input.
 */
package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {
	final FragmentModifyInfoInput input;

	InputTextWatcher(FragmentModifyInfoInput input) {
		this.input = input;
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
		if (input.inputView.getText().toString().length() > 0) {
			input.cleanButton.setVisibility(View.VISIBLE);
		} else {
			input.cleanButton.setVisibility(View.GONE);
		}

		// Returning to the initial text clears modified but keeps the last differing text. For
		// example, with an initial "Ann", typing "Anna" and then going back to "Ann" leaves
		// editedText as "Anna".
		if (input.inputView.getText().toString()
				.equals(input.editData.initialText)) {
			input.editData.modified = false;
		} else {
			input.editData.editedText = input.inputView.getText().toString();
			input.editData.modified = true;
		}
	}

};
