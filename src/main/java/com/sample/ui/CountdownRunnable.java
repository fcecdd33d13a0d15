/*
 * Runs one tick of the send-code countdown. It reposts itself every second on the fragment's
 * handler until countdown reaches countdownSeconds, then shows the resend label and enables the
 * button.
 */
package com.sample.ui;

import com.qx.starenjoyplus.R;

class CountdownRunnable implements Runnable {

	final FragmentBindSNS	sns;
	CountdownRunnable(FragmentBindSNS sns) {
		this.sns = sns;
	}

	@Override
	public void run() {
		sns.countdown++;
		if (sns.countdown >= sns.countdownSeconds) {
			sns.sendCodeButton.setText(String.format(sns.getContext().getResources()
					.getString(R.string.resend_verifycode)));
			sns.sendCodeButton.setEnabled(true);
		} else {
			// For example, countdownSeconds 60 and countdown 1 shows 59 seconds left. countdown is
			// not reset here, so it must be zeroed before the task is posted again.
			sns.handler.postDelayed(sns.countdownTask, 1000);
			String title = String.format(sns.getContext().getResources()
					.getString(R.string.resend_verifycode));
			String subTitle = String.format(
					sns.getContext().getResources()
							.getString(R.string.resend_verifycode_s),
					sns.countdownSeconds - sns.countdown);
			sns.sendCodeButton.setText(title + subTitle);
		}
	}

}
