/*
 * Row holder for completed orders with buy-again, freight-tracking and comment buttons, wired to
 * listeners shared through the fragment.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.R;

class CompletedOrderViewHolder extends OrderViewHolder {
    final FragmentOrder2List fragment;

    View buyAgainButton;
    View checkTransButton;
    View commentButton;

    public CompletedOrderViewHolder(FragmentOrder2List fragment, View itemView) {
        super(fragment, itemView);
        this.fragment = fragment;

        buyAgainButton = itemView.findViewById(R.id.btn_buyagain);
        checkTransButton = itemView.findViewById(R.id.btn_checktrans);
        commentButton = itemView.findViewById(R.id.btn_comment);


        // Tags must be set before any click can happen, because each listener casts view.getTag()
        // to OrderViewHolder to reach the row's OrderListItem through itemView.
        buyAgainButton.setTag(this);
        checkTransButton.setTag(this);
        commentButton.setTag(this);

        buyAgainButton.setOnClickListener(fragment.buyAgainListener);
        checkTransButton.setOnClickListener(fragment.freightListener);
        commentButton.setOnClickListener(fragment.commentListener);

    }
}
