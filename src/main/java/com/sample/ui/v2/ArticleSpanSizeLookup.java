/*
 * Tells the grid that position 0 fills both spans and every other position takes one span.
 */
package com.sample.ui.v2;

import android.support.v7.widget.GridLayoutManager;

class ArticleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    ArticleSpanSizeLookup(FragmentArticalDetail fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position)
    {
        if (position == 0) return 2;
        return 1;
    }

    final FragmentArticalDetail fragment;
}
