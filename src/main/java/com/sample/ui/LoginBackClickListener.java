/*
 * Tapping the attached view sends a back press to the activity returned by the login fragment's
 * getContext().
 */
package com.sample.ui;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {

    final FragmentLogin login;

    LoginBackClickListener(FragmentLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        login.getContext().onBackPressed();
    }

}
