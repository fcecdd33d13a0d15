/*
 * Makes the empty-result row of the search grid take two spans when no goods are loaded and the
 * end has been reached. Every other row takes one span.
 */
package com.sample.ui.v2;

import android.support.v7.widget.GridLayoutManager;

class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final FragmentSearchSingle fragment;

    SingleSpanSizeLookup(FragmentSearchSingle fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int itemCount = fragment.adapter.getGoodsCount();
        if (itemCount <= 0 && fragment.reachedEnd) {
            return 2;
        }
        return 1;
    }
}
