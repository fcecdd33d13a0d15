package com.sample.ui;

class OrderActionsRefreshTask implements Runnable {
    final OrderActionsHolder holder;

    OrderActionsRefreshTask(OrderActionsHolder holder){
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.orderDetail.addressPosition >= 0) {
            if (holder.orderDetail.touchStartY <= 0) {
                holder.orderDetail.adapter.notifyItemChanged(holder.orderDetail.addressPosition);
            } else {
                holder.orderDetail.adapter.notifyItemChanged(holder.orderDetail.addressPosition);
            }
        }
    }
}
