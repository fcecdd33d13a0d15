/*
 * Click handler for the add-address row. It pushes the new-address screen onto the back stack with
 * no argument.
 */
package com.sample.ui;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
	final AddAddressViewHolder holder;
	final FragmentMyAddr fragment;

	AddAddressClickListener(AddAddressViewHolder holder, FragmentMyAddr fragment) {
		this.holder = holder;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		holder.fragment.getContext().pushFragmentToBackStack(FragmentNewAddr.class, null);
	}
}
