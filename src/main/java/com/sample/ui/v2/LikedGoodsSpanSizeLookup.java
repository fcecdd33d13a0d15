/*
 * Gives every position, the load-more footer included, a span of one, so each row fills a single
 * grid column.
 */
package com.sample.ui.v2;

import android.support.v7.widget.GridLayoutManager;

class LikedGoodsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	final FragmentLikedGoods fragment;
	LikedGoodsSpanSizeLookup(FragmentLikedGoods fragment) {
		this.fragment = fragment;
	}
	@Override
	public int getSpanSize(int position) {
		return 1;
	}
}
