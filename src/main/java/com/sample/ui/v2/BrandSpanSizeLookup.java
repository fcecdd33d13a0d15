/*
 * Makes header rows of the brand grid span the full row width, using the adapter's stored header
 * positions, while each brand cell takes one span.
 */
package com.sample.ui.v2;

import android.support.v7.widget.GridLayoutManager;

class BrandSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final FragmentSearch0_2 fragment;

    BrandSpanSizeLookup(FragmentSearch0_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.adapter.isHeaderPosition(position) ? fragment.layoutManager.getSpanCount() : 1;
    }
}
