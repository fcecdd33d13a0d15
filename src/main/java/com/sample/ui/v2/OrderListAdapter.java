/*
 * Feeds the fragment's orderItems to the RecyclerView and picks a row layout for each order from
 * its order, pay and distribution status codes. Two extra view types exist: a load-more footer
 * while more pages remain, and a single empty-page row once loading finished with no orders.
 * getItemCount and getItemViewType must agree on these positions, and asking for the footer's type
 * is what triggers the next page load.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;
import com.sample.ui.LoadMoreViewHolder;

class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final FragmentOrder2List fragment;
    private LayoutInflater inflater;

    OrderListAdapter(FragmentOrder2List fragment) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two sentinel types lie far above any OrderStatus ordinal (0 to 4), so they never
        // collide with order-row types.
        if (viewType == 679045) {
            // load-more footer
            return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, parent, false));
        } else if (viewType == 679046) {
            // empty page
            return new EmptyOrderViewHolder(fragment, inflater.inflate(R.layout.empty_page, parent, false));
        } else if (viewType == OrderStatus.WAITING_PAY.ordinal()) {
            return new PayOrderViewHolder(fragment, inflater.inflate(R.layout.fragment_orderlist_item_waitingpay, parent, false));
        } else if (viewType == OrderStatus.WAITING_SEND.ordinal()) {
            return new CancelOrderViewHolder(fragment, inflater.inflate(R.layout.fragment_orderlist_item_waitingsend, parent, false));
        } else if (viewType == OrderStatus.WAITING_RECEIVE.ordinal()) {
            return new BuyAgainViewHolder(fragment, inflater.inflate(R.layout.fragment_orderlist_item_watingreceive, parent, false));
        } else if (viewType == OrderStatus.COMPLETED.ordinal()) {
            return new CompletedOrderViewHolder(fragment, inflater.inflate(R.layout.fragment_orderlist_item_completed, parent, false));
        } else if (viewType == OrderStatus.CLOSED.ordinal()) {
            return new ClosedOrderViewHolder(fragment, inflater.inflate(R.layout.fragment_orderlist_item_closed, parent, false));
        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer and empty rows are not OrderViewHolders and bind nothing; order rows come first,
        // so position indexes orderItems directly.
        if (holder instanceof OrderViewHolder) {
            OrderListItem item = fragment.orderItems.get(position);
            ((OrderViewHolder) holder).bind(item);

            if (holder instanceof CancelOrderViewHolder) {
                // When bind puts any status text, the action buttons are hidden; with empty text
                // they are shown again, because recycled holders may carry an old state.
                if (((OrderViewHolder) holder).statusText.getText().length() > 0) {
                    ((CancelOrderViewHolder) holder).cancelButton.setVisibility(View.GONE);
                } else {
                    ((CancelOrderViewHolder) holder).cancelButton.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof ClosedOrderViewHolder) {
                if (((OrderViewHolder) holder).statusText.getText().length() > 0) {
                    ((ClosedOrderViewHolder) holder).buyAgainButton.setVisibility(View.GONE);
                    ((ClosedOrderViewHolder) holder).cancelButton.setVisibility(View.GONE);
                } else {
                    ((ClosedOrderViewHolder) holder).buyAgainButton.setVisibility(View.VISIBLE);
                    ((ClosedOrderViewHolder) holder).cancelButton.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    public int getOrderCount() {
        return fragment.orderItems.size();
    }

    @Override
    public int getItemCount() {
        int cnt = getOrderCount();
        // room for the load-more footer
        if (cnt >= 10 && !fragment.allLoaded) {
            cnt++;
        }

        // a single empty-page item when nothing was loaded
        return cnt <= 0 && fragment.allLoaded ? 1 : cnt;
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the last order is the footer; returning its type also calls
        // loadNextPage.
        if (!fragment.allLoaded && position >= getOrderCount()) {
            fragment.loadNextPage();
            return 679045;
        } else if (getOrderCount() <= 0 && fragment.allLoaded) {
            return 679046;
        } else {
            OrderListItem item = fragment.orderItems.get(position);

            // Any status combination not matched below stays CLOSED.
            OrderStatus status = OrderStatus.CLOSED;

            // Example: order_status 2 with pay_status 1 is WAITING_RECEIVE when
            // distribution_status is 1 and WAITING_SEND otherwise; order_status 5 is COMPLETED
            // whatever the pay status.
            if (item.order_status == 1 && item.pay_status == 0) {
                status = OrderStatus.WAITING_PAY;
            } else if (item.order_status == 2 && item.pay_status == 1) {
                status = item.distribution_status == 1 ? OrderStatus.WAITING_RECEIVE : OrderStatus.WAITING_SEND;
            } else if (item.order_status == 5) {
                status = OrderStatus.COMPLETED;
            }

            // The ordinal is the view type, so reordering OrderStatus changes which holder
            // onCreateViewHolder builds.
            return status.ordinal();
        }
    }

}
