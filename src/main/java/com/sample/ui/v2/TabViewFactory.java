package com.sample.ui.v2;

import in.srain.cube.views.pager.d;
import in.srain.cube.views.pager.e;

/**
 * Used to generate views for each tab.
 */
class TabViewFactory extends e {
    final FragmentPrettyGoods fragment;

    TabViewFactory(FragmentPrettyGoods fragment) {
        this.fragment = fragment;
    }

    @Override
    public d a() {
        return new TabItemViewHolder(fragment);
    }
}
