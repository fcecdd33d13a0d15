/*
 * Back button handler for an article detail page that asks the fragment's context to perform back
 * navigation.
 */
package com.sample.ui.v2;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
    final FragmentArticalDetail fragment;

    DetailBackClickListener(FragmentArticalDetail fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }
}
