package com.sample.ui.v2;

import in.srain.cube.views.pager.d;
import in.srain.cube.views.pager.e;

/**
 * Used to generate views for each tab.
 */
class SearchTabFactory extends e {
    final int pageIndex;
    final FragmentSearch0 fragment;

    SearchTabFactory(FragmentSearch0 fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public d a() {
        return new SearchTabView(fragment, pageIndex);
    }
}
