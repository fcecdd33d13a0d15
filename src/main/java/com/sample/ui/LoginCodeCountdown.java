/*
 * Ticks the resend-code countdown once per second by reposting the fragment's countdown runnable
 * on its handler. The tick count lives on the fragment and is reset to 0 when a code is sent.
 */
package com.sample.ui;

import com.qx.starenjoyplus.R;

class LoginCodeCountdown implements Runnable {
    final FragmentLogin fragment;

    LoginCodeCountdown(FragmentLogin login) {
        this.fragment = login;
    }

    @Override
    public void run() {
        fragment.countdownTicks = fragment.countdownTicks + 1;
        // After 60 ticks it stops reposting, shows the resend text and re-enables the button.
        if (fragment.countdownTicks >= 60) {
            String codeHint = String.format(fragment.getContext().getResources().getString(R.string.resend_verifycode));
            if (fragment.countdownText != null) {
                fragment.countdownText.setText(codeHint);
                fragment.countdownText.setEnabled(true);
            }
        }
        else {
            fragment.handler.postDelayed(fragment.countdownRunnable, 1000);
            // In login mode the label is not updated, but the count keeps running. On tick 1 the
            // label shows 60 - 1 = 59.
            if (!fragment.loginMode) {
                if (fragment.countdownText != null) {
                    String codeHint = String.format(fragment.getContext().getResources().getString(R.string.resend_verifycode_s),
                            60 - fragment.countdownTicks);
                    fragment.countdownText.setText(codeHint);
                }
            }
        }
    }
}
