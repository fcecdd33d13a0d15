/*
 * Holds the trailing add-address row of the address list and makes a tap anywhere on that row open
 * the new-address screen.
 */
package com.sample.ui;

import android.view.View;

class AddAddressViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
	final FragmentMyAddr fragment;
	public AddAddressViewHolder(FragmentMyAddr fragment ,View itemView) {
		super(itemView);
		this.fragment = fragment;
		itemView.setOnClickListener(new AddAddressClickListener(this, fragment));		
	}
}
