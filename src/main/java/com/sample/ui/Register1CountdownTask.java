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
		if (fragment.countdown >= 60) {
			String value = String.format(fragment.getContext().getResources()
					.getString(R.string.resend_verifycode));
			fragment.sendCodeButton.setText(value);
			fragment.sendCodeButton.setEnabled(true);
		} else {
			fragment.handler.postDelayed(fragment.countdownTask, 1000);
			String value = String.format(fragment.getContext().getResources()
					.getString(R.string.resend_verifycode));
			String value2 = String.format(fragment.getContext().getResources().getString(R.string.resend_verifycode_s), (60 - fragment.countdown));
			fragment.sendCodeButton.setText(value + value2);
		}
	}
}
