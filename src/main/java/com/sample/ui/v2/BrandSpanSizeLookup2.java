package com.sample.ui.v2;

/**
 * Assumes a two-column grid in which each goods cell takes one span.
 */
class BrandSpanSizeLookup2 extends android.support.v7.widget.GridLayoutManager.SpanSizeLookup {
	final FragmentBrandDetail detail;
	BrandSpanSizeLookup2(FragmentBrandDetail detail)
	{
		this.detail = detail;
	}
	
	// the header at position 0 spans two columns
	@Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
