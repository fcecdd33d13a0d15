/*
 * Opens order detail when an order row is tapped, naming the order by its number.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

// 订单条目点击通用处理
class OrderItemClickListener implements android.view.View.OnClickListener {

	final View itemView;
	final OrderViewHolder holder;
	final FragmentMyOrderlist orderlist;
	
	OrderItemClickListener(OrderViewHolder holder,final FragmentMyOrderlist fragmentMyOrderlist,final View view)
	{
		this.holder = holder;
		orderlist = fragmentMyOrderlist;
		itemView = view;
	}
	
    @Override
    public void onClick(View view) {
        // 点击某项订单，打开订单详情
        OrderPreviewData data = new OrderPreviewData();
        // The row's tag is the OrderListItem set by OrderViewHolder.bindOrder, so a tap reads the
        // order currently bound to a recycled row, not the one bound when the listener was
        // created.
        data.orderNo = ((OrderListItem)itemView.getTag()).order_no;
        holder.orderlist.getContext().pushFragmentToBackStack(FragmentMyOrderDetail.class, data);
    }
}
