package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.R;

class PayOrderViewHolder extends OrderViewHolder {
    final FragmentOrder2List orderList2;
    View payButton;

    public PayOrderViewHolder(FragmentOrder2List orderList2, View itemView) {
        super(orderList2, itemView);
        this.orderList2 = orderList2;
        payButton = itemView.findViewById(R.id.btn_pay);
        payButton.setTag(this);
        payButton.setOnClickListener(new PayClickListener(this, orderList2, itemView));
    }
}
