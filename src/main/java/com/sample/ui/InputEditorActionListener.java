/*
 * Keyboard action handler that closes the input screen on the Done action, passing the fragment
 * itself as the result.
 */
package com.sample.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class InputEditorActionListener implements TextView.OnEditorActionListener {
	final FragmentModifyInfoInput input;

	InputEditorActionListener(FragmentModifyInfoInput input) {
		this.input = input;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean processed = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			input.getContext().popTopFragment(input);
			processed = true;
		}
		// Only Done returns true and is consumed; any other action returns false and is left to
		// the default handling.
		return processed;
	}
}
