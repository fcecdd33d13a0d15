/*
 * Stores each star count from the rating widget in the order-comment fragment's ratingValue, which
 * OrderCommentSubmitListener later sends with the comment.
 */
package com.sample.ui.v2;

import com.sample.ui.v2.widget.OnRatingChangedListener;

class CommentRatingListener implements OnRatingChangedListener {
	// class members

	//---------------------------------------------

	final FragmentOrder2Comment comment;

	CommentRatingListener(FragmentOrder2Comment comment) {
		this.comment = comment;
	}

	/* (non-Javadoc)
	 * @see com.sample.ui.v2.widget.OnRatingChangedListener#onRatingChanged(int)
	 */
	@Override
	public void onRatingChanged(int stars) {
		comment.ratingValue = stars;
	}

}
