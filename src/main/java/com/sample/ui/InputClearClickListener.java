/*
 * Click handler that empties the text field of the input screen.
 */
package com.sample.ui;

import android.view.View;

class InputClearClickListener implements View.OnClickListener {
	final FragmentModifyInfoInput input;

	InputClearClickListener(FragmentModifyInfoInput input) {
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		input.inputView.setText("");
	}
}
