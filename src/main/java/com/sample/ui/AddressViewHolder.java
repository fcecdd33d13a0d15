/*
 * Holds the views of one normal address row and wires its clicks. A tap on the row opens the
 * address detail. The check area is shown only when the fragment has an order detail, and it
 * returns the row's address to the previous screen.
 */
package com.sample.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class AddressViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
	final FragmentMyAddr fragment;
	TextView name;
	TextView phone;
	TextView defaultTag;
	TextView addrDesc;
	ImageView checkIcon;

	public AddressViewHolder(FragmentMyAddr fragment, View itemView) {
		super(itemView);
		this.fragment = fragment;
		name = (TextView) itemView.findViewById(R.id.tv_name);
		phone = (TextView) itemView.findViewById(R.id.tv_phone);
		defaultTag = (TextView) itemView.findViewById(R.id.tv_default);
		addrDesc = (TextView) itemView.findViewById(R.id.tv_addrdesc);
		checkIcon = (ImageView) itemView.findViewById(R.id.iv_check);
		// This is decided once, when the holder is created, so a later change to orderDetail does
		// not show, hide or rewire the check area on existing holders.
		if(fragment.orderDetail == null) {
			itemView.findViewById(R.id.ll_check).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.ll_check).setOnClickListener(
					new AddressCheckClickListener(this, fragment, itemView));
		}
		itemView.setOnClickListener(new AddressItemClickListener(this, fragment,
				itemView));
	}
}
