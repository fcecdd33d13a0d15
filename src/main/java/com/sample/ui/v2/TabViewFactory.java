/*
 * Makes a new TabItemViewHolder for each tab, all sharing the FragmentPrettyGoods that supplies
 * the category names.
 */
package com.sample.ui.v2;

import in.srain.cube.views.pager.TabPageIndicator;

/**
 * Used to generate views for each tab.
 */
class TabViewFactory extends TabPageIndicator.ViewHolderCreator {
    final FragmentPrettyGoods fragment;

    TabViewFactory(FragmentPrettyGoods fragment) {
        this.fragment = fragment;
    }

    @Override
    public TabPageIndicator.ViewHolderBase createViewHolder() {
        return new TabItemViewHolder(fragment);
    }
}
