/*
 * Enables the register button only while the phone, code and password fields are all non-empty.
 * One instance watches all three fields, so any edit re-checks every field.
 */
package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterTextWatcher implements TextWatcher {
    final RegisterFormHolder holder;
    final FragmentLogin fragment;

    RegisterTextWatcher(RegisterFormHolder holder, FragmentLogin login) {
        super();
        this.holder = holder;
        fragment = login;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only length is checked, not content: a single space counts as filled, and validity is
        // tested on click.
        if (holder.phoneInput.getText().
                toString().length() > 0 && holder.codeInput.getText().toString().length() > 0
                && holder.passwordInput.getText().toString().length() > 0) {
            holder.registerButton.setEnabled(true);
        } else {
            holder.registerButton.setEnabled(false);
        }
    }
}
