/*
 * Acts as a back button for the brand screen: a click calls onBackPressed on the brand fragment's
 * context.
 */
package com.sample.ui.v2;

import android.view.View;

class BrandBackButtonListener implements View.OnClickListener {
	final FragmentBrandDetail detail;
	BrandBackButtonListener(FragmentBrandDetail detail)
	{
		this.detail = detail;
	}
	@Override
	public void onClick(View v) {
		detail.getContext().onBackPressed();
	}
}
