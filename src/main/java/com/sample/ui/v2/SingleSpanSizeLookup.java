package com.sample.ui.v2;

import android.support.v7.widget.GridLayoutManager;

class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final FragmentSearchSingle fragment;

    SingleSpanSizeLookup(FragmentSearchSingle fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int i) {
        int itemCont = fragment.adapter.getGoodsCount();
        if (itemCont <= 0 && fragment.reachedEnd) {
            return 2;
        }
        return 1;
    }
}
