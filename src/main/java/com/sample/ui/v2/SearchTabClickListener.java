/*
 * Opens the single-page search screen when the search tab is clicked, pushing FragmentSearchSingle
 * with no argument.
 */
package com.sample.ui.v2;

import android.view.View;

class SearchTabClickListener implements View.OnClickListener {

    final FragmentSearch0 searchFragment;

    SearchTabClickListener(FragmentSearch0 searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onClick(View v) {
        // 跳转单页面搜索
        searchFragment.getContext().pushFragmentToBackStack(FragmentSearchSingle.class, null);

    }

}
