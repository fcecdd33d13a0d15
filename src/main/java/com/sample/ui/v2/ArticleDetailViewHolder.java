/*
 * Holds the views of one article detail row (a cover image plus info, price and original-price
 * text), looked up once from the inflated layout so binding code can fill them without repeated
 * lookups.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class ArticleDetailViewHolder extends RecyclerView.ViewHolder {
    final FragmentArticalDetail fragment;
    CubeImageView coverImage;
    TextView infoText;
    TextView priceText;
    TextView originalPriceText;

    public ArticleDetailViewHolder(final FragmentArticalDetail fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        coverImage = (CubeImageView) itemView.findViewById(R.id.iv_cover);
        infoText = (TextView) itemView.findViewById(R.id.tv_info1);
        priceText = (TextView) itemView.findViewById(R.id.tv_price);
        originalPriceText = (TextView) itemView.findViewById(R.id.tv_price_2);
    }
}
