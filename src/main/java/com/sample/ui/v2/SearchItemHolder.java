/*
 * Looks up and holds the cover image, name, price and market price views of one search result row.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class SearchItemHolder extends RecyclerView.ViewHolder {

    final FragmentCategorySpecial fragment;
    CubeImageView coverImage;
    TextView info1;
    TextView price;
    TextView price2;

    public SearchItemHolder(FragmentCategorySpecial fragment, View view){
        super(view);
        this.fragment = fragment;

        this.coverImage = (CubeImageView)view.findViewById(R.id.iv_cover);
        this.info1 = (TextView) view.findViewById(R.id.tv_info1);
        this.price = (TextView) view.findViewById(R.id.tv_price);
        this.price2 = (TextView) view.findViewById(R.id.tv_price_2);
    }
}
