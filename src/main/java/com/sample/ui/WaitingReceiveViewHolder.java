/*
 * Row holder for shipped orders awaiting receipt. It wires the same buy-again and freight-trace
 * buttons, with the same shared fragment listeners, as the completed-order holder.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.R;

// 待收货
@SuppressWarnings("deprecation")
class WaitingReceiveViewHolder extends OrderViewHolder {

	View buyAgainButton;
    View checkTransButton;
    final FragmentMyOrderlist fragment;

	public WaitingReceiveViewHolder(final FragmentMyOrderlist fragmentMyOrderlist, final View view) {
		super(fragmentMyOrderlist, view);
		fragment = fragmentMyOrderlist;
		buyAgainButton = view.findViewById(R.id.btn_buyagain);
		checkTransButton = view.findViewById(R.id.btn_checktrans);
		// Each button's tag is the holder, which the shared listeners use to tell rows apart.
		buyAgainButton.setTag(this);
		checkTransButton.setTag(this);
		buyAgainButton.setOnClickListener(fragmentMyOrderlist.receivedBuyAgainClickListener);
		checkTransButton.setOnClickListener(fragmentMyOrderlist.traceFreightClickListener);
	}
}
