package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.srain.cube.image.CubeImageView;

public class ArticalGalleryAdapter$ViewHolder extends RecyclerView.ViewHolder{
    CubeImageView coverImage;
    TextView nameText;
    TextView sellPriceText;
    TextView marketPriceText;
    
    public ArticalGalleryAdapter$ViewHolder(View view) {
    	super(view);
	}
}
