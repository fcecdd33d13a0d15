package com.sample.ui;

import android.content.Intent;
import android.view.View;

class OrderFreightClickListener implements View.OnClickListener {
    final OrderActionsHolder holder;

    final FragmentMyOrderDetail f;

    OrderFreightClickListener(OrderActionsHolder orderActionsHolder, FragmentMyOrderDetail f){
        this.holder = orderActionsHolder;
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.orderDetail.getContext(), Activity_WebViewload.class);
        intent.putExtra("pageid", AgreementType.frieght.ordinal());
        holder.orderDetail.startActivity(intent);
    }
}
