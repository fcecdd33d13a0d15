package com.sample.ui.v2;

import android.support.v7.widget.co;
import android.view.View;

class EmptyViewHolder extends co {

    final FragmentGoodsDetail2 fragment;

    public EmptyViewHolder(FragmentGoodsDetail2 detail, View view) {
        super(view);
        fragment = detail;
    }

}
