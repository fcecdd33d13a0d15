/*
 * Holds the views of the brand detail header, found once by id in the inflated header layout.
 * BrandDetailAdapter fills them at position 0.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

import vv.cc.tt.image.CircleImageView;

class BrandHeaderViewHolder extends RecyclerView.ViewHolder { 
	final FragmentBrandDetail detail;
	CubeImageView coverImage;
	CircleImageView headIcon;
	
	TextView line1Text;
	TextView line2Text;
	TextView line3Text;
	
	public BrandHeaderViewHolder(FragmentBrandDetail detail,View v) 
	{
		super(v);
		this.detail = detail;
		
		// cv_cover receives brand_detail_logo and cv_headicon, a CircleImageView, receives
		// brand_thumb.
		coverImage = (CubeImageView) v.findViewById(R.id.cv_cover);
		headIcon = (CircleImageView) v.findViewById(R.id.cv_headicon);
		
		// These three lines receive the brand name, slogan and intro, in that order.
		line1Text = (TextView) v.findViewById(R.id.tv_line1);
		line2Text = (TextView) v.findViewById(R.id.tv_line2);
		line3Text = (TextView) v.findViewById(R.id.tv_line3);
	}
}
