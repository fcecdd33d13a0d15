package com.sample.ui.v2;

import android.support.v7.widget.am;

class SingleSpanSizeLookup extends am {

    final FragmentSearchSingle fragment;

    SingleSpanSizeLookup(FragmentSearchSingle fragment) {
        this.fragment = fragment;
    }

    @Override
    public int a(int i) {
        int itemCont = fragment.adapter.getGoodsCount();
        if (itemCont <= 0 && fragment.reachedEnd) {
            return 2;
        }
        return 1;
    }
}
