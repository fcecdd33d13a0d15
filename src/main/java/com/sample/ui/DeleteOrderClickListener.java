/*
 * Handles the delete button on an order row by asking for confirmation first. The order is found
 * through two tags: the button's tag is the OrderViewHolder, and that holder's itemView tag is the
 * OrderListItem. The dialog's OK button gets a DeleteConfirmListener holding that order, which
 * sends the delete, and Cancel gets a DeleteCancelListener.
 */
package com.sample.ui;

import android.app.AlertDialog;
import android.view.View;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

class DeleteOrderClickListener implements View.OnClickListener
{
    final FragmentMyOrderlist fragment;
    DeleteOrderClickListener(FragmentMyOrderlist fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view)
    {
        OrderViewHolder holder = (OrderViewHolder)view.getTag();
        final OrderListItem orderItem = (OrderListItem)holder.itemView.getTag();

        new AlertDialog.Builder(fragment.getActivity()).setTitle(fragment.getString(R.string.confirm_order_delete)).
                setPositiveButton(fragment.getString(R.string.ok),
                        new DeleteConfirmListener(this, orderItem)).
                setNegativeButton(fragment.getString(R.string.cancel),
                        new DeleteCancelListener(this)).show();
    }
}
