/*
 * Ticks the first registration screen's send-code button once a second. Each run adds one to the
 * fragment's countdown and posts itself again until countdownSeconds is reached, and then it
 * re-enables the button.
 */
package com.sample.ui;

import com.qx.starenjoyplus.R;

class Register1CountdownTask implements Runnable {
	final FragmentRegister1 fragment;

	Register1CountdownTask(FragmentRegister1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.countdown++;
		if (fragment.countdown >= fragment.countdownSeconds) {
			String value = String.format(fragment.getContext().getResources()
					.getString(R.string.resend_verifycode));
			fragment.sendCodeButton.setText(value);
			fragment.sendCodeButton.setEnabled(true);
		} else {
			// For example, with countdownSeconds 60 and countdown now 1, the label shows the
			// resend text followed by the formatted count 59.
			fragment.handler.postDelayed(fragment.countdownTask, 1000);
			String value = String.format(fragment.getContext().getResources()
					.getString(R.string.resend_verifycode));
			String countdownText = String.format(fragment.getContext().getResources().getString(R.string.resend_verifycode_s), (fragment.countdownSeconds - fragment.countdown));
			fragment.sendCodeButton.setText(value + countdownText);
		}
	}
}
