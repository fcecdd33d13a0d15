/*
 * Keeps the login button enabled only while both the phone and password fields hold text. It
 * checks again after every edit to a watched field.
 */
package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;

class LoginTextWatcher implements TextWatcher {
    final LoginFormHolder holder;

    LoginTextWatcher(LoginFormHolder formHolder, FragmentLogin login) {
        holder = formHolder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the lengths are checked; the content is not validated here.
        if (holder.phoneInput.getText().toString().length() > 0
                && holder.passwordInput.getText().toString().length() > 0) {
            holder.loginButton.setEnabled(true);
        } else {
            holder.loginButton.setEnabled(false);
        }
    }
}
