/*
 * Builds the single empty-page row shown when there are no orders: it sets the empty-order icon
 * and text and hides the page's action button.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class EmptyOrderViewHolder extends RecyclerView.ViewHolder {
    final FragmentOrder2List fragment;

    public EmptyOrderViewHolder(FragmentOrder2List fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;

        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // The row is stretched to the RecyclerView's current height so the message fills the list.
        // If the list has not been laid out yet, getHeight() is 0.
        lp.height = fragment.recyclerView.getHeight();
        ImageView img = (ImageView) itemView.findViewById(R.id.img_empty);
        img.setImageResource(R.drawable.emptyicon_order);
        TextView tv = (TextView) itemView.findViewById(R.id.tv_empty_content);
        tv.setText(fragment.getString(R.string.empty_order));
        itemView.findViewById(R.id.tv_empty_btn).setVisibility(View.GONE);
    }
}
