package com.sample.ui.v2;

import android.support.v7.widget.am;

class BrandSpanSizeLookup extends am {

    final FragmentSearch0_2 fragment;

    BrandSpanSizeLookup(FragmentSearch0_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int a(int position) {
        return fragment.adapter.isHeaderPosition(position) ? fragment.layoutManager.b() : 1;
    }
}
