package com.sample.ui;

class PriceRefreshTask implements Runnable {
    final OrderPriceHolder holder;

    PriceRefreshTask(OrderPriceHolder holder){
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
