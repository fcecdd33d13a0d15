/*
 * Click handler for an address row's check area. It reads the AddressItem stored as the row view's
 * tag and pops the top fragment, passing that item back as the result.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.AddressItem;

class AddressCheckClickListener implements View.OnClickListener {
	final AddressViewHolder holder;
	final FragmentMyAddr fragment;
	final View itemView;

	AddressCheckClickListener(AddressViewHolder holder, FragmentMyAddr fragment,
			View view) {
		this.holder = holder;
		this.fragment = fragment;
		this.itemView = view;
	}

	@Override
	public void onClick(View v) {
		// The tag is set in onBindViewHolder, so it always holds the item currently bound to this
		// row, even after recycling.
		AddressItem addressItem = (AddressItem) itemView.getTag();

		holder.fragment.getContext().popTopFragment(addressItem);
	}
}
