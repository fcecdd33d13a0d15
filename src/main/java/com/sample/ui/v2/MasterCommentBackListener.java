/*
 * Back button on the comment screen that forwards the tap to onBackPressed of the fragment's host
 * context.
 */
package com.sample.ui.v2;

import android.view.View;

class MasterCommentBackListener implements View.OnClickListener {
	final FragmentMasterComment fragment;
	
	MasterCommentBackListener(FragmentMasterComment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}
}
