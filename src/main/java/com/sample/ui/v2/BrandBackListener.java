/*
 * Does the same as BrandBackButtonListener: a click calls onBackPressed on the brand fragment's
 * context.
 */
package com.sample.ui.v2;

import android.view.View;

class BrandBackListener implements View.OnClickListener {
	final FragmentBrandDetail detail;
	BrandBackListener(FragmentBrandDetail detail)
	{
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v) {
		detail.getContext().onBackPressed();
	}
}
