/*
 * Click handler that sends a back press to the host of FragmentOrder2PreComment, leaving the
 * screen as the back key would.
 */
package com.sample.ui.v2;

import android.view.View;

class BackClickListener4 implements View.OnClickListener {
    final FragmentOrder2PreComment fragment;

    BackClickListener4(FragmentOrder2PreComment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }
}
