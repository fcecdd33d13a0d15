/*
 * Click handler for a category page that asks the fragment's context to perform back navigation
 * when tapped.
 */
package com.sample.ui.v2;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FragmentCategorySpecial fragment;

    BackClickListener(FragmentCategorySpecial fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getContext() here returns an object exposing onBackPressed, so the tap behaves like the
        // system back key.
        fragment.getContext().onBackPressed();
    }
}
