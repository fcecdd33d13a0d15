/*
 * Empties FragmentSearchSingle's search input box when clicked.
 */
package com.sample.ui.v2;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

    final FragmentSearchSingle fragment;

    ClearTextClickListener(FragmentSearchSingle fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchInput.setText(null);
    }

}
