/*
 * Row holder for paid orders not yet shipped, adding a cancel button that is tagged with its
 * holder and handled by the fragment's shared refund listener.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.R;

// 待发货
class WaitingSendViewHolder extends OrderViewHolder {
	View cancelButton;
	final FragmentMyOrderlist fragment;

	@SuppressWarnings("deprecation")
	public WaitingSendViewHolder(final FragmentMyOrderlist fragmentMyOrderlist, final View view) {
		super(fragmentMyOrderlist, view);
		fragment = fragmentMyOrderlist;
		cancelButton = view.findViewById(R.id.btn_cancel);
		cancelButton.setTag(this);
		cancelButton.setOnClickListener(fragmentMyOrderlist.refundClickListener);
	}
}
