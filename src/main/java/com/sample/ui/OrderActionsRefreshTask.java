/*
 * Posted from OrderActionsHolder.bind after payAmount is set. It does nothing while payBarPosition
 * is negative. Otherwise it notifies the adapter for that position, so the pay bar row is rebound
 * with the new amount.
 */
package com.sample.ui;

class OrderActionsRefreshTask implements Runnable {
    final OrderActionsHolder holder;

    OrderActionsRefreshTask(OrderActionsHolder holder){
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.orderDetail.payBarPosition >= 0) {
            if (holder.orderDetail.payAmount <= 0) {
                holder.orderDetail.adapter.notifyItemChanged(holder.orderDetail.payBarPosition);
            } else {
                holder.orderDetail.adapter.notifyItemChanged(holder.orderDetail.payBarPosition);
            }
        }
    }
}
