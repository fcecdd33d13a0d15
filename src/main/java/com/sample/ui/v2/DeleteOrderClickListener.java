/*
 * Asks for confirmation before deleting an order. The row's OrderListItem is taken when the dialog
 * is built, and only the positive button, through DeleteOrderConfirmListener, sends the delete
 * request.
 */
package com.sample.ui.v2;

import android.app.AlertDialog;
import android.view.View;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

class DeleteOrderClickListener implements View.OnClickListener {
    final FragmentOrder2List fragment;

    DeleteOrderClickListener(FragmentOrder2List fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        OrderViewHolder holder = (OrderViewHolder) view.getTag();
        // The item is captured now, so the confirm button acts on this order even if the row is
        // rebound before the user answers.
        final OrderListItem item = (OrderListItem) holder.itemView.getTag();
        // 确认对话框
        AlertDialog.Builder ad = new AlertDialog.Builder(fragment.getActivity());
        ad.setTitle(fragment.getString(R.string.confirm_order_delete));
        ad.setPositiveButton(fragment.getString(R.string.ok), new DeleteOrderConfirmListener(this, item));
        ad.setNegativeButton(fragment.getString(R.string.cancel), new DeleteOrderCancelListener(this));
        ad.show();
    }
}
