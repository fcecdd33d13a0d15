package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;

class LoginTextWatcher implements TextWatcher {
    final LoginFormHolder holder;

    LoginTextWatcher(LoginFormHolder outer, FragmentLogin login) {
        holder = outer;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (holder.phoneInput.getText().toString().length() > 0
                && holder.passwordInput.getText().toString().length() > 0) {
            holder.loginButton.setEnabled(true);
        } else {
            holder.loginButton.setEnabled(false);
        }
    }
}
