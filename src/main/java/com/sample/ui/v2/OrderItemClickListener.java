/*
 * Opens FragmentMyOrderDetail for a tapped order row. It reads the OrderListItem that
 * OrderViewHolder.bind stored on the row view and copies its order number into a new
 * OrderPreviewData. The detail fragment is pushed with that object.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;
import com.sample.ui.FragmentMyOrderDetail;
import com.sample.ui.OrderPreviewData;

class OrderItemClickListener implements View.OnClickListener {
    final OrderViewHolder holder;
    final FragmentOrder2List fragment;
    final View itemView;

    OrderItemClickListener(OrderViewHolder holder,
                           FragmentOrder2List fragment,
                           View itemView) {
        this.holder = holder;
        this.fragment = fragment;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        OrderPreviewData preview = new OrderPreviewData();
        // itemView is the row this listener is attached to, and bind sets its tag on every call.
        preview.orderNo = ((OrderListItem) itemView.getTag()).order_no;
        holder.orderList.getContext().pushFragmentToBackStack(FragmentMyOrderDetail.class, preview);
    }
}
