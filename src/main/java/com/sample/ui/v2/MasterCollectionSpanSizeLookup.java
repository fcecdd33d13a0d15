/*
 * Every position, the footer included, takes one span, so items and footer each occupy a single
 * grid column.
 */
package com.sample.ui.v2;

import android.support.v7.widget.GridLayoutManager;

class MasterCollectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	final FragmentMasterCollection fragment;
	MasterCollectionSpanSizeLookup(FragmentMasterCollection fragment) {
		this.fragment = fragment;
	}
	@Override
	public int getSpanSize(int position) {
		return 1;
	}
}
