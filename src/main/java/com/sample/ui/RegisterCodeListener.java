/*
 * Handles the verification-code check during registration. A successful check (code 200)
 * immediately sends the register request. That request uses the phone number, the MD5 of the
 * password and the SMS code stored by the form, plus the client id from preferences. A failed
 * check toasts the message, stops the countdown and resets the send-code button.
 */
package com.sample.ui;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.common.Md5Digest;
import app.common.PrefsStore;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class RegisterCodeListener implements ResultCallback {
    final FragmentLogin fragment;

    RegisterCodeListener(FragmentLogin fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event) {
        // Here the alive check is separate from the event checks, so the overlay is dismissed even
        // for null or empty events.
        if (fragment.isAlive()) {
            if (event != null && event.getExtra() != null) {
                if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                    String message = ErrorHelper.getErrorMessage((String) event.getExtra());
                    ToastUtil.show(message);
                } else {
                    String gsonString = (String) event.getExtra();
                    RspBase checkResult = new com.google.gson.Gson().fromJson(gsonString, RspBase.class);
                    if (checkResult != null) {
                        if (checkResult.code == 200) {
                            ApiManager.getInstance().userOrderApi.register(fragment.phoneNumber,
                                    Md5Digest.md5(fragment.password), fragment.smsCode, PrefsStore.getInstance().getClientId(), null, fragment.registerCallback);
                            // Returning here skips the overlay dismiss at the end of the method.
                            return;
                        } else {
                            ToastUtil.show(checkResult.message);

                            // Removing the pending runnable stops the countdown so the button can
                            // be used again.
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
            com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());
        }
    }
}
