/*
 * Back control handler for the order comment screen. A click calls onBackPressed on whatever the
 * comment fragment's getContext() returns.
 */
package com.sample.ui.v2;

import android.view.View;

class OrderCommentBackListener implements View.OnClickListener {
	// class members
	final FragmentOrder2Comment comment;

	//---------------------------------------------

	OrderCommentBackListener(FragmentOrder2Comment comment) {
		this.comment = comment;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		comment.getContext().onBackPressed();
	}

}
