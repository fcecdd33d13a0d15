/*
 * Click handler that hands a tap to onBackPressed on the object that the detail fragment's
 * getContext() returns.
 */
package com.sample.ui.v2;

import android.view.View;

class ArticleDetailBackListener implements View.OnClickListener {
	// class members
	final FragmentArticalDetail detail;

	//---------------------------------------------

	ArticleDetailBackListener(FragmentArticalDetail detail) {
		this.detail = detail;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		detail.getContext().onBackPressed();
	}

}
