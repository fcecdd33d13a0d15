/*
 * Drives the order list RecyclerView from the fragment's orderList. It picks a row layout from
 * each order's status and adds two extra row kinds: a load-more footer and an empty-list
 * placeholder. getItemCount and getItemViewType both read the fragment's noMoreData flag and the
 * list size, and reaching the footer position makes the fragment fetch the next page. Row holders
 * own their click wiring; this adapter only picks the holder and binds the order.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

// 订单列表适配器
@SuppressWarnings("deprecation")
class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    final FragmentMyOrderlist orderlist;

    OrderListAdapter(final FragmentMyOrderlist fragmentMyOrderlist) {
        orderlist = fragmentMyOrderlist;
        inflater = LayoutInflater.from(orderlist.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The two special view types are fixed codes outside the 0 to 4 range of OrderStatus
        // ordinals, so they cannot clash with a status row type.
        if (type == 679045) {
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, viewGroup, false));
        }
        if (type == 679046) {
            return new LoadEmptyViewHolder(inflater.inflate(R.layout.empty_order_, viewGroup, false));
        }
        if (type == OrderStatus.WAITING_PAY.ordinal())
            return new WaitingPayViewHolder(orderlist, inflater.inflate(R.layout.fragment_orderlist_item_waitingpay, viewGroup, false));
        if (type == OrderStatus.WAITING_SEND.ordinal())
            return new WaitingSendViewHolder(orderlist, inflater.inflate(R.layout.fragment_orderlist_item_waitingsend, viewGroup, false));
        if (type == OrderStatus.WAITING_RECEIVE.ordinal())
            return new WaitingReceiveViewHolder(orderlist, inflater.inflate(R.layout.fragment_orderlist_item_watingreceive, viewGroup, false));
        if (type == OrderStatus.COMPLETED.ordinal())
            return new CompletedOrderHolder(orderlist, inflater.inflate(R.layout.fragment_orderlist_item_completed, viewGroup, false));
        if (type == OrderStatus.CLOSED.ordinal()) return new OrderListItemHolder(orderlist, inflater.inflate(R.layout.fragment_orderlist_item_closed, viewGroup, false));
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer and empty rows are not OrderViewHolders and are skipped here. This matters
        // because their position can equal the list size, which would be out of range.
        if (viewHolder instanceof OrderViewHolder) {
            ((OrderViewHolder) viewHolder).bindOrder(orderlist.orderList.get(position));
        }
    }

	@SuppressWarnings("unused")
	public int getOrderCount() {
        // 获取订单个数
        return orderlist.orderList.size();
    }


    // 获取总的item个数
    @Override
	public int getItemCount() {
        int count = getOrderCount();
        // 如果达到了支持的最大上限，且没有到最后，则显示加载更多
        if (count >= 10 && !orderlist.noMoreData) {
            count += 1;
        }
        // 如果没有数据且已经获取了最后一页，则显示没有找到分钟的信息
        if(count <= 0 && orderlist.noMoreData) {
            count = 1;
        }
        return count;
    }
    
    // 获取对应item类型的ViewType
    @Override
    public int getItemViewType(int position) {

        // 如果不是最后一页, 并且是最后一个位置, 则显示loading more
        if (!orderlist.noMoreData &&
                position >= getOrderCount()) {
            // Asking for the view type of the footer position starts loading the next page as a
            // side effect, so paging is driven by the list laying out that row.
            orderlist.loadMoreOrders();
            return 679045; // loading more view
        }
        
        // 如果是最后一页，并且没有数据，则显示提示
        if(getOrderCount() <= 0 && orderlist.noMoreData) {
            return 679046; // no data view
        }

        // 确定item需要的viewtype
        OrderListItem item = orderlist.orderList.get(position);
        // Worked example: order_status 2, pay_status 1 and distribution_status 0 gives
        // WAITING_SEND. Status 1 with pay 0 gives WAITING_PAY, and status 5 gives COMPLETED. Any
        // other combination falls through to CLOSED.
        OrderStatus status = OrderStatus.CLOSED;
        if(item.order_status == 1 && item.pay_status == 0) {     // 待付款
            status = OrderStatus.WAITING_PAY;
        } else if(item.order_status == 2 && item.pay_status == 1) { // 已付款
            if(item.distribution_status == 1) {                     // 已发货，待收货
                status = OrderStatus.WAITING_RECEIVE;
            } else
            {
                status = OrderStatus.WAITING_SEND;
            }
        } else if(item.order_status == 5) {                     // 订单完成
            status = OrderStatus.COMPLETED;
        }
        
        // The ordinal is the view type, so reordering OrderStatus moves the status types matched
        // in onCreateViewHolder, though not the two fixed footer codes.
        return status.ordinal();
    }
}
