/*
 * Chooses how many of the two grid spans each homepage position fills, from the fragment's tab,
 * list sizes and paging state.
 */
package com.sample.ui.v2;

import android.support.v7.widget.GridLayoutManager;

class HomepageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    HomepageSpanSizeLookup(FragmentMasterHomepage fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position)
    {
        // The header at position 0 always fills both spans.
        if (position == 0)
        {
            return 2;
        }
        else if (fragment.tabIndex == 0)
        {
            return 2;
        }
        else if (fragment.collections.size() < 10 || fragment.noMoreArticles)
        {
            return 1;
        }
        else if (position == fragment.articles.size() + 1)
        {
            return 2;
        }
        return 1;
    }

    final FragmentMasterHomepage fragment;
}
