package com.sample.ui;

import android.view.View;

class EmptyButtonClickListener implements View.OnClickListener {

	final EmptyViewHolder	holder;
	final FragmentBillboard	billboard;

	EmptyButtonClickListener(EmptyViewHolder emptyViewHolder,
			FragmentBillboard billboard) {
		this.holder = emptyViewHolder;
		this.billboard = billboard;
	}

	@Override
	public void onClick(View v) {
	}

}
