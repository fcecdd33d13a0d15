package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.R;

class CancelOrderViewHolder extends OrderViewHolder {
    final FragmentOrder2List orderList4;
    View cancelButton;

    public CancelOrderViewHolder(FragmentOrder2List orderList4, View itemView) {
        super(orderList4, itemView);
        this.orderList4 = orderList4;
        cancelButton = itemView.findViewById(R.id.btn_cancel);
        cancelButton.setTag(this);
        cancelButton.setOnClickListener(orderList4.cancelListener);
    }
}
