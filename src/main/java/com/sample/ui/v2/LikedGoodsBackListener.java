/*
 * Back button handler that forwards the tap to onBackPressed of the host returned by the
 * fragment's getContext.
 */
package com.sample.ui.v2;

import android.view.View;

class LikedGoodsBackListener implements View.OnClickListener {
	final FragmentLikedGoods fragment;
	LikedGoodsBackListener(FragmentLikedGoods fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}
}
