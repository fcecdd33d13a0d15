/*
 * Click listener for the comments empty page. Its switch on the view id has only a default branch,
 * so no id triggers an action.
 */
package com.sample.ui.v2;

import android.view.View;

class CommentsEmptyClickListener implements View.OnClickListener {
	// class members
	final FragmentMyComments comments;

	// ---------------------------------------------

	CommentsEmptyClickListener(FragmentMyComments comments) {
		this.comments = comments;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		}
	}
}
