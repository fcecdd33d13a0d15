/*
 * Flips the fragment's usePoints flag and asks the adapter to refresh the row at priceRowPosition.
 * Rebinding that row recomputes the points discount and the pay amount.
 */
package com.sample.ui;

import android.view.View;

class UsePointsClickListener implements View.OnClickListener {
    final OrderPriceHolder holder;

    UsePointsClickListener(OrderPriceHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.orderDetail.usePoints = !holder.orderDetail.usePoints;
        holder.orderDetail.adapter.notifyItemChanged(holder.orderDetail.priceRowPosition);
    }
}
