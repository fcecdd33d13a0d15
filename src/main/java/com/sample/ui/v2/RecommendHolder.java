/*
 * Holder for the cart's recommendation row, which embeds a horizontally scrolling list. The nested
 * adapter is created once per holder, and CartAdapter later passes it the current recommendation
 * items on each bind.
 */
package com.sample.ui.v2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qx.starenjoyplus.R;

class RecommendHolder extends RecyclerView.ViewHolder {

    final FragmentCart2 cart;
    RecyclerView recyclerView;
    RecommendGalleryAdapter_Cart recommendAdapter;

    public RecommendHolder(FragmentCart2 cart, View view){
        super(view);

        this.cart = cart;

        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_list);

        //horizontal RecyclerView
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(cart.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        //set layoutManger
        recyclerView.setLayoutManager(mLayoutManager);

        // Shares the cart's image loader with the nested list.
        recommendAdapter = new RecommendGalleryAdapter_Cart(cart, cart.imageLoader);
        recyclerView.setAdapter(recommendAdapter);
    }
}
