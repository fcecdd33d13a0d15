/*
 * Opens the comment input from the empty-state button. holder.fragment is the same fragment that
 * EmptyCommentViewHolder passes to the constructor.
 */
package com.sample.ui.v2;

import android.view.View;

class EmptyCommentButtonListener implements View.OnClickListener {
	final EmptyCommentViewHolder holder;
	final FragmentMasterComment fragment;
	EmptyCommentButtonListener(EmptyCommentViewHolder holder,FragmentMasterComment fragment) {
		this.holder = holder;
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		holder.fragment.showInput();
	}
	
}
