package com.sample.ui.v2;

import in.srain.cube.views.pager.TabPageIndicator;

/**
 * Used to generate views for each tab.
 */
class SearchTabFactory extends TabPageIndicator.ViewHolderCreator {
    final int pageIndex;
    final FragmentSearch0 fragment;

    SearchTabFactory(FragmentSearch0 fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public TabPageIndicator.ViewHolderBase createViewHolder() {
        return new SearchTabView(fragment, pageIndex);
    }
}
