/*
 * Pay button handler for an unpaid order row: it reads the bound OrderListItem from the row view's
 * tag and asks the fragment to pay that order number.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

// 点击支付按钮
class PayClickListener implements View.OnClickListener {
	
	final FragmentMyOrderlist orderlist;
	final View itemView;
	final WaitingPayViewHolder holder;
	
	 PayClickListener(final WaitingPayViewHolder waitingPayViewHolder,final FragmentMyOrderlist fragmentMyOrderlist, View view) {
		holder = waitingPayViewHolder;
		orderlist = fragmentMyOrderlist;
		itemView = view;
	}

	@Override
     public void onClick(View view) {
         // The row view carries the order, not the button; the button's own tag holds the holder.
         OrderListItem item = (OrderListItem)itemView.getTag();
         holder.fragment.payOrder(item.order_no);
     }
 }
