/*
 * Click handler for a whole address row. It opens the address-detail screen and passes the
 * AddressItem stored as the row's tag as the argument.
 */
package com.sample.ui;

import android.view.View;

class AddressItemClickListener implements View.OnClickListener {
	final AddressViewHolder holder;
	final FragmentMyAddr fragment;
	final View itemView;

	AddressItemClickListener(AddressViewHolder holder, FragmentMyAddr fragment,
			View view) {
		this.holder = holder;
		this.fragment = fragment;
		this.itemView = view;
	}

	@Override
	public void onClick(View v) {
		holder.fragment.getContext()
				.pushFragmentToBackStack(FragmentAddrDetail.class, itemView.getTag());
	}
}
