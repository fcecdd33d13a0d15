/*
 * Holds the views of one goods cell in the search results: cover, name, sell price and market
 * price. They are found once in the constructor and filled in by GoodsAdapter.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class SingleGoodsViewHolder extends RecyclerView.ViewHolder {

    final FragmentSearchSingle fragment;
    CubeImageView coverView;
    TextView infoView;

    TextView priceView;
    TextView promoPriceView;

    public SingleGoodsViewHolder(final FragmentSearchSingle fragment, View view) {
        super(view);
        this.fragment = fragment;
        coverView = (CubeImageView) view.findViewById(R.id.iv_cover);
        infoView = (TextView) view.findViewById(R.id.tv_info1);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        promoPriceView = (TextView) view.findViewById(R.id.tv_price_2);
    }

}
