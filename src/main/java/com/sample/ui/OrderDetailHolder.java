/*
 * Base holder for the order detail rows. It keeps the detail fragment so subclasses can read its
 * order state, and bind receives whatever item the adapter passes in.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class OrderDetailHolder extends RecyclerView.ViewHolder
{
    final FragmentMyOrderDetail fragment;
    public OrderDetailHolder(FragmentMyOrderDetail frag, View itemView)
    {
        super(itemView);
        fragment = frag;
    }

    abstract void bind(Object item);
}
