/*
 * Row holder for closed orders with buy-again and cancel buttons, each tagged with this holder so
 * the click listeners can find the row's order.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.R;

class ClosedOrderViewHolder extends OrderViewHolder {
    final FragmentOrder2List fragment;

    View buyAgainButton;
    View cancelButton;

    public ClosedOrderViewHolder(FragmentOrder2List fragment, View itemView) {
        super(fragment, itemView);
        this.fragment = fragment;

        buyAgainButton = itemView.findViewById(R.id.btn_buyagain);
        cancelButton = itemView.findViewById(R.id.btn_cancel);


        buyAgainButton.setTag(this);
        cancelButton.setTag(this);

        buyAgainButton.setOnClickListener(fragment.buyAgainListener);
        // The button named cancel opens the delete-order dialog, and it gets its own
        // DeleteOrderClickListener instead of a shared fragment listener.
        cancelButton.setOnClickListener(new DeleteOrderClickListener(fragment));

    }
}
