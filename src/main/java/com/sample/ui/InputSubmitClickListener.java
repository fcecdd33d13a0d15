/*
 * Click handler that submits the edit by popping the input screen with that fragment as the
 * result.
 */
package com.sample.ui;

import android.view.View;

class InputSubmitClickListener implements View.OnClickListener {
	final FragmentModifyInfoInput input;

	InputSubmitClickListener(FragmentModifyInfoInput input) {
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		input.getContext().popTopFragment(input);
	}
}
