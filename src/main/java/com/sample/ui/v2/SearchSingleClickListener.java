/*
 * Click handler that pushes FragmentSearchSingle onto the host's back stack with no argument.
 */
package com.sample.ui.v2;

import android.view.View;

class SearchSingleClickListener implements View.OnClickListener {
    final FragmentPrettyGoods fragment;

    SearchSingleClickListener(FragmentPrettyGoods fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getContext().pushFragmentToBackStack(FragmentSearchSingle.class, null);
    }
}
