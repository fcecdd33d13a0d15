/*
 * Positive-button handler of the delete dialog: it sends deleteOrder for the captured order number
 * with the fragment's deleteCallback, then shows a loading HUD.
 */
package com.sample.ui.v2;

import android.content.DialogInterface;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

class DeleteOrderConfirmListener implements DialogInterface.OnClickListener {
    final DeleteOrderClickListener parent;
    final OrderListItem item;

    DeleteOrderConfirmListener(DeleteOrderClickListener parent, OrderListItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The fragment is reached through the parent click listener, which holds it.
        ApiManager.getInstance().userOrderApi.deleteOrder(item.order_no, null, parent.fragment.deleteCallback);
        SVProgressHUD.showWithStatus(parent.fragment.getContext(), parent.fragment.getString(R.string.loading));
    }
}
