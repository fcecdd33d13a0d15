/*
 * Tab factory for FragmentSearch0: each call makes a new SearchTabView with the fragment and the
 * fixed tab width given at construction.
 */
package com.sample.ui.v2;

import in.srain.cube.views.pager.TabPageIndicator;

/**
 * Used to generate views for each tab.
 */
class SearchTabFactory extends TabPageIndicator.ViewHolderCreator {
    final int tabWidth;
    final FragmentSearch0 fragment;

    SearchTabFactory(FragmentSearch0 fragment, int tabWidth) {
        this.fragment = fragment;
        this.tabWidth = tabWidth;
    }

    @Override
    public TabPageIndicator.ViewHolderBase createViewHolder() {
        return new SearchTabView(fragment, tabWidth);
    }
}
