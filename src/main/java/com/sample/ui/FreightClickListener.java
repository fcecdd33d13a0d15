/*
 * Opens the shipment-tracking web page for an order row in Activity_WebViewload. The OrderListItem
 * is found through the button's tag and the holder's itemView tag, and its order number is
 * appended as the order_no query value.
 */
package com.sample.ui;

import android.content.Intent;
import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

import app.net.ApiConfig;

class FreightClickListener implements View.OnClickListener
{
    final FragmentMyOrderlist fragment;

    FreightClickListener(FragmentMyOrderlist frag)
    {
        fragment = frag;
    }

    @Override
    public void onClick(View view)
    {
        OrderViewHolder holder = (OrderViewHolder)view.getTag();
        final OrderListItem orderItem = (OrderListItem)holder.itemView.getTag();

        Intent intent = new Intent(fragment.getContext(), Activity_WebViewload.class);
        // pageid carries the ordinal of AgreementType.Trace_freight, so reordering that enum
        // changes the number that is sent.
        intent.putExtra("pageid", AgreementType.Trace_freight.ordinal());
        intent.putExtra("pageurl", ApiConfig.getInstance().getDefaultUrl() +
                "/app/freight/index.php?order_no=" + orderItem.order_no);
        fragment.startActivity(intent);
    }
}
