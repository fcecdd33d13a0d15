/*
 * Back button handler for FragmentSearch0 that forwards a back press to the host context.
 */
package com.sample.ui.v2;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
    final FragmentSearch0 fragment;

    SearchBackClickListener(FragmentSearch0 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }
}
