package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.srain.cube.image.CubeImageView;

public class RecommendGalleryAdapter_GoodsDetail$ViewHolder extends RecyclerView.ViewHolder {
    CubeImageView cover;
    TextView nameView;
    TextView priceView;
    TextView marketPriceView;

    public RecommendGalleryAdapter_GoodsDetail$ViewHolder(View view) {
        super(view);
    }
}
