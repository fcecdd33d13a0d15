/*
 * Click handler for the second-level category container that passes the tap to its context's
 * onBackPressed.
 */
package com.sample.ui;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {
	final FragmentCategoryL2Container container;
	CategoryBackClickListener(final FragmentCategoryL2Container container) {
		this.container = container;
	}
	
	@Override
	public void onClick(View v) {
		container.getContext().onBackPressed();
	}
}
