/*
 * Back button handler for the my-comments screen. It calls onBackPressed on whatever the
 * fragment's getContext() returns.
 */
package com.sample.ui.v2;

import android.view.View;

class CommentsBackClickListener implements View.OnClickListener {
	// class members
	final FragmentMyComments comments;

	// ---------------------------------------------

	CommentsBackClickListener(FragmentMyComments comments) {
		this.comments = comments;
	}

	@Override
	public void onClick(View view) {
		comments.getContext().onBackPressed();
	}
}
