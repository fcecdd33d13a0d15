/*
 * Opens the web view activity when the question icon in the price section is tapped. The page is
 * picked by passing the ordinal of AgreementType.frieght as the pageid extra, and the activity is
 * started from the fragment.
 */
package com.sample.ui;

import android.content.Intent;
import android.view.View;

class FreightQuestionClickListener implements View.OnClickListener {
    final OrderPriceHolder holder;

    final FragmentMyOrderDetail fragment;

    FreightQuestionClickListener(OrderPriceHolder holder, FragmentMyOrderDetail orderDetail){
        this.holder = holder;
        this.fragment = orderDetail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.orderDetail.getContext(), Activity_WebViewload.class);
        intent.putExtra("pageid", AgreementType.frieght.ordinal());
        holder.orderDetail.startActivity(intent);
    }
}
