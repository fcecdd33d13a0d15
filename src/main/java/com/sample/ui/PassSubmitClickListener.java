/*
 * Checks the new-password form on submit, in order. The protocol checkbox must be selected, then
 * both password fields must match, and each failure shows its own toast. Only then does it send a
 * reset request with the phone, an MD5 digest of the password and the verify code, answered
 * through the page's password callback.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;

import app.common.Md5Digest;
import app.common.ToastUtil;

class PassSubmitClickListener implements View.OnClickListener {


    final FragmentSettingpass2 page;


    PassSubmitClickListener(FragmentSettingpass2 fragment) {
        page = fragment;
    }


    @Override
    public void onClick(View v) {
        if (! page.protocolCheck.isSelected()) {
            ToastUtil.showRes(R.string.errhint_agreeuserprotocolfirst);
        } else if (! page.passwordEdit.getText().toString().equals(page.confirmPasswordEdit.getText().toString())) {
            ToastUtil.showRes(R.string.errhint_pass1noteqpass2);
        } else {
            ApiManager.getInstance().userOrderApi.resetPassword(page.phone, Md5Digest.md5(page.passwordEdit.getText().toString()), page.verifyCode, null, page.passwordCallback);
        }
    }


}
