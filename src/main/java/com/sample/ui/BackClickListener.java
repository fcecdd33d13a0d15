/*
 * Click handler that passes a tap to the hosting context's onBackPressed, so the tap acts like the
 * system back key.
 */
package com.sample.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final FragmentCategoryL1 fragment;
	BackClickListener(FragmentCategoryL1 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		
		fragment.getContext().onBackPressed();
	}
}
