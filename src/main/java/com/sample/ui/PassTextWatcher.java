/*
 * Keeps the new-password form's controls in step with its two fields after each edit. Submit is
 * enabled only while both fields hold text, and each field's clear icon shows only while that
 * field has text.
 */
package com.sample.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PassTextWatcher implements TextWatcher {


    final FragmentSettingpass2 page;


    PassTextWatcher(FragmentSettingpass2 fragment) {
        page = fragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read directly rather than the changed Editable, so the result is the
        // same whichever field was edited.
        if (page.passwordEdit.getText().toString().length() > 0 && page.confirmPasswordEdit.getText().toString().length() > 0) {
            page.submitButton.setEnabled(true);
        } else {
            page.submitButton.setEnabled(false);
        }

        if (page.passwordEdit.getText().toString().length() > 0) {
            page.clearPasswordView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
            page.clearPasswordView.setVisibility(View.GONE);
        }
        if (page.confirmPasswordEdit.getText().toString().length() > 0) {
            page.clearConfirmView.setVisibility(View.VISIBLE);
        } else {
            page.clearConfirmView.setVisibility(View.GONE);
        }

    }


}
