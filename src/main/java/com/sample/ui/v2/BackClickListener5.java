/*
 * Click handler that asks the search fragment's hosting context to go back, as a press of the back
 * key would.
 */
package com.sample.ui.v2;

import android.view.View;

class BackClickListener5 implements View.OnClickListener {

    final FragmentSearchSingle fragment;

    BackClickListener5(FragmentSearchSingle fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }

}
