package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.R;

class BuyAgainViewHolder extends OrderViewHolder {
    final FragmentOrder2List orderList3;
    View buyAgainButton;
    View checkTransButton;

    public BuyAgainViewHolder(FragmentOrder2List orderList3, View itemView) {
        super(orderList3, itemView);
        this.orderList3 = orderList3;
        buyAgainButton = itemView.findViewById(R.id.btn_buyagain);
        checkTransButton = itemView.findViewById(R.id.btn_checktrans);
        buyAgainButton.setTag(this);
        checkTransButton.setTag(this);
        buyAgainButton.setOnClickListener(orderList3.buyAgainListener);
        checkTransButton.setOnClickListener(orderList3.checkTransListener);
    }
}
