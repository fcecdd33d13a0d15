/*
 * Opens the web view activity on the freight-trace page. It passes the trace page id and a URL
 * built from the configured default base URL plus the freight path, with this order number as the
 * order_no query parameter.
 */
package com.sample.ui;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;

class TraceFreightClickListener implements View.OnClickListener {
    final OrderActionsHolder holder;

    TraceFreightClickListener(OrderActionsHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.orderDetail.getContext(), Activity_WebViewload.class);
        intent.putExtra("pageid", AgreementType.Trace_freight.ordinal());
        intent.putExtra("pageurl", ApiConfig.getInstance().getDefaultUrl() + "/app/freight/index.php?order_no="
                +holder.orderDetail.orderNo);
        holder.orderDetail.startActivity(intent);
    }
}
