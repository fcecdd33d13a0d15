/*
 * Span lookup for the category grid that gives every position exactly one span, so each item fills
 * one column cell.
 */
package com.sample.ui.v2;

import android.support.v7.widget.GridLayoutManager;

class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final FragmentCategorySpecial fragment;
    CategorySpanSizeLookup(FragmentCategorySpecial fragment){
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
