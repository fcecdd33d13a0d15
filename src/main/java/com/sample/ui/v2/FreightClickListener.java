/*
 * Opens freight tracking for an order row by starting the in-app web view activity with the
 * Trace_freight page id and a URL made of the configured default base URL plus the order number as
 * order_no.
 */
package com.sample.ui.v2;

import android.content.Intent;
import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;
import com.sample.ui.Activity_WebViewload;
import com.sample.ui.AgreementType;
import app.net.ApiConfig;

class FreightClickListener implements View.OnClickListener {
    final FragmentOrder2List fragment;

    FreightClickListener(FragmentOrder2List fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 物流跟踪
        OrderViewHolder holder = (OrderViewHolder) view.getTag();
        OrderListItem item = (OrderListItem) holder.itemView.getTag();
        Intent intent = new Intent(fragment.getContext(), Activity_WebViewload.class);
        // The page id is passed as an enum ordinal, so reordering AgreementType changes which page
        // the activity sees.
        intent.putExtra("pageid", AgreementType.Trace_freight.ordinal());
        intent.putExtra("pageurl", ApiConfig.getInstance().getDefaultUrl() + "/app/freight/index.php?order_no=" + item.order_no);
        fragment.startActivity(intent);
    }
}
