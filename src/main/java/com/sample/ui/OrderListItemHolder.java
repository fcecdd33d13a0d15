/*
 * Order-list row holder that wires up the buy-again and cancel buttons. Each button is tagged with
 * this holder, so the click listeners can get from the clicked view back to the row and its
 * OrderListItem.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.R;

class OrderListItemHolder extends OrderViewHolder
{
    final FragmentMyOrderlist fragment;

    View buyAgainButton;
    View cancelButton;

    public OrderListItemHolder(FragmentMyOrderlist orderlist, View item)
    {
        super(orderlist, item);
        fragment = orderlist;

        buyAgainButton = item.findViewById(R.id.btn_buyagain);
        cancelButton = item.findViewById(R.id.btn_cancel);

        buyAgainButton.setTag(this);
        cancelButton.setTag(this);

        buyAgainButton.setOnClickListener(fragment.buyAgainClickListener);
        cancelButton.setOnClickListener(new DeleteOrderClickListener(fragment));
    }
}
