/*
 * Click handler for the billboard empty-page button, holding the empty row's holder and its
 * fragment.
 */
package com.sample.ui;

import android.view.View;

class EmptyButtonClickListener implements View.OnClickListener {

	final EmptyViewHolder	holder;
	final FragmentBillboard	billboard;

	EmptyButtonClickListener(EmptyViewHolder holder,
			FragmentBillboard billboard) {
		this.holder = holder;
		this.billboard = billboard;
	}

	@Override
	public void onClick(View v) {
	}

}
