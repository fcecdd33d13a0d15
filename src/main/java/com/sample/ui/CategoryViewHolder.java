/*
 * Holds the views of one first-level category row. The click listener is attached once, when the
 * holder is created. Because it reads the position tag set on bind, a recycled holder still opens
 * the right category.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

class CategoryViewHolder extends RecyclerView.ViewHolder {
	
	CubeImageView image;
	TextView title;
	View container;
	final FragmentCategoryL1 fragment;
	public CategoryViewHolder(FragmentCategoryL1 fragment, View view) {
		super(view);
		this.fragment = fragment;
		image = (CubeImageView)view.findViewById(R.id.iv_good);
		title = (TextView)view.findViewById(R.id.tv_name);
		container = view.findViewById(R.id.rl_category);
		container.setOnClickListener(new CategoryItemClickListener(this, fragment));
	}
}
