/*
 * Opens the pre-comment page for an order row, passing the row's OrderListItem, found through the
 * holder tagged on the clicked button.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

class PreCommentClickListener implements View.OnClickListener {
    final FragmentOrder2List fragment;

    PreCommentClickListener(FragmentOrder2List fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 预评价
        OrderViewHolder holder = (OrderViewHolder) view.getTag();
        OrderListItem item = (OrderListItem) holder.itemView.getTag();
        fragment.getContext().pushFragmentToBackStack(FragmentOrder2PreComment.class, item);
    }
}
