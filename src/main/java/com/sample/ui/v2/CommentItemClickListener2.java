package com.sample.ui.v2;

import android.view.View;

/**
 * responsible for item click events of {@link CommentAdapter2}
 */
class CommentItemClickListener2 implements View.OnClickListener {
	// class members
	final CommentHolder2 holder;
	final FragmentMyComments comments;

	// ---------------------------------------------

	CommentItemClickListener2(CommentHolder2 holder,
			FragmentMyComments comments) {
		this.holder = holder;
		this.comments = comments;
	}

	/**
	 * Clicking a row does nothing; the stored holder and fragment are not read here.
	 */
	@Override
	public void onClick(View view) {
	}
}
