/*
 * Handles the response to a send-code request. While the fragment is alive and the event has a
 * payload, a non-final status toasts an error. Otherwise the body is parsed as a Login only to
 * read its code and message.
 */
package com.sample.ui;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Login;

import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class SendCodeListener implements ResultCallback {
    final FragmentLogin fragment;

    SendCodeListener(FragmentLogin fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (fragment.isAlive() && event != null && event.getExtra() != null) {
            // On a non-final status the countdown keeps running and only the toast is shown.
            if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                String message = ErrorHelper.getErrorMessage((String) event.getExtra());
                ToastUtil.show(message);
            } else {
                String gsonString = (String) event.getExtra();
                Login loginResult = new com.google.gson.Gson().fromJson(gsonString, Login.class);
                if (loginResult != null) {
                    // Success needs no action because the countdown started when the code was
                    // requested. Failure toasts the message, stops the countdown and re-enables
                    // the send button with its default text.
                    if (loginResult.code != 200) {
                        ToastUtil.show(loginResult.message);

                        fragment.handler.removeCallbacks(fragment.countdownRunnable);
                        String codeHint = String.format(fragment.getContext().getResources().getString(R.string.send_code));
                        if (fragment.countdownText != null) {
                            fragment.countdownText.setText(codeHint);
                            fragment.countdownText.setEnabled(true);
                        }
                    }
                }
            }
        }
    }
}
