/*
 * Pay button handler: it reads the OrderListItem bound to the row view and asks the fragment to
 * request payment for that order number.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

class PayClickListener implements View.OnClickListener {
    final PayOrderViewHolder holder;
    final FragmentOrder2List fragment;
    final View itemView;

    PayClickListener(PayOrderViewHolder holder,
                     FragmentOrder2List fragment,
                     View itemView) {
        this.holder = holder;
        this.fragment = fragment;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // The tag comes from OrderViewHolder.bind, so payment targets the order last bound to this
        // row.
        OrderListItem item = (OrderListItem) itemView.getTag();
        holder.fragment.requestPayment(item.order_no);
    }
}
