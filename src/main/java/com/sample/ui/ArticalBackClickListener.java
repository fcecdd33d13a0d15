/*
 * Handles a click on the article detail back control by calling onBackPressed on the fragment's
 * context.
 */
package com.sample.ui;

import android.view.View;

class ArticalBackClickListener implements View.OnClickListener {
    final FragmentArticaldetail fragment;

    ArticalBackClickListener(FragmentArticaldetail detail) {
        fragment = detail;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().onBackPressed();
    }
}
