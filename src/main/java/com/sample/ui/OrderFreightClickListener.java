/*
 * Opens the web view activity when the question icon in the order actions section is tapped. It
 * passes the ordinal of AgreementType.frieght as the pageid extra, the same page
 * FreightQuestionClickListener opens.
 */
package com.sample.ui;

import android.content.Intent;
import android.view.View;

class OrderFreightClickListener implements View.OnClickListener {
    final OrderActionsHolder holder;

    final FragmentMyOrderDetail fragment;

    OrderFreightClickListener(OrderActionsHolder orderActionsHolder, FragmentMyOrderDetail orderDetail){
        this.holder = orderActionsHolder;
        this.fragment = orderDetail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.orderDetail.getContext(), Activity_WebViewload.class);
        intent.putExtra("pageid", AgreementType.frieght.ordinal());
        holder.orderDetail.startActivity(intent);
    }
}
