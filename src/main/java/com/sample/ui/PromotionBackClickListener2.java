/*
 * Click handler that calls onBackPressed on whatever the promotion web view fragment's getContext
 * returns, the same as pressing the back key.
 */
package com.sample.ui;

import android.view.View;

class PromotionBackClickListener2 implements View.OnClickListener {
	final FragmentPromotionWebviewDetail fragment;

	PromotionBackClickListener2(FragmentPromotionWebviewDetail fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}
}
