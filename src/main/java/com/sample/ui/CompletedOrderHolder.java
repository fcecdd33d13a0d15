/*
 * Row holder for completed orders, adding buy-again and freight-trace buttons on top of the common
 * order layout.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.R;

// 完成的订单
class CompletedOrderHolder extends OrderViewHolder {
    View buyAgainButton;
    View checkTransButton;
    final FragmentMyOrderlist orderlist;

    @SuppressWarnings("deprecation")
	public CompletedOrderHolder(final FragmentMyOrderlist fragmentMyOrderlist, View view) {
        super(fragmentMyOrderlist, view);
        orderlist = fragmentMyOrderlist;
        buyAgainButton = view.findViewById(R.id.btn_buyagain);
        checkTransButton = view.findViewById(R.id.btn_checktrans);
        // Tagging each button with its holder lets the listeners shared from the fragment tell
        // which row was tapped. The same listener instances are wired to every row.
        buyAgainButton.setTag(this);
        checkTransButton.setTag(this);
        buyAgainButton.setOnClickListener(fragmentMyOrderlist.receivedBuyAgainClickListener);
        checkTransButton.setOnClickListener(fragmentMyOrderlist.traceFreightClickListener);
    }
}
