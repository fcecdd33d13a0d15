/*
 * Click handler for the picture fold bar. It flips the fragment-wide picsFolded flag and asks the
 * adapter to rebind the row whose position is tagged on the holder's root view; that rebind runs
 * GoodsPicsHolder.updateFoldState.
 */
package com.sample.ui.v2;

import android.view.View;

class PicsFoldClickListener implements View.OnClickListener {
	final GoodsPicsHolder holder;
	final FragmentGoodsDetail2 detail;
	final View view;

	PicsFoldClickListener(GoodsPicsHolder holder, FragmentGoodsDetail2 detail, 
			View view) {
		this.holder = holder;
		this.detail = detail;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		holder.detail.picsFolded = !holder.detail.picsFolded;
		// The Integer tag is set in GoodsDetailAdapter.onBindViewHolder, so the row must have been
		// bound at least once.
		holder.detail.adapter.notifyItemChanged((Integer) view.getTag());
	}

}
