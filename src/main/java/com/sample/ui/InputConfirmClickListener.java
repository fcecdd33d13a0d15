/*
 * Click handler that closes the input screen by popping it, passing the input fragment itself as
 * the result.
 */
package com.sample.ui;

import android.view.View;

class InputConfirmClickListener implements View.OnClickListener {
	final FragmentModifyInfoInput input;

	InputConfirmClickListener(FragmentModifyInfoInput input) {
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		input.getContext().popTopFragment(input);
	}
}
