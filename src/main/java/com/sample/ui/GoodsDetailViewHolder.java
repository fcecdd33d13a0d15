/*
 * Plain view holder for the goods detail screen that only keeps a reference to its fragment.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class GoodsDetailViewHolder extends RecyclerView.ViewHolder{

	final FragmentGoodsDetail fragment;
	
	public GoodsDetailViewHolder(FragmentGoodsDetail fr, View itemView) {
		super(itemView);
		this.fragment = fr;
	}
	
	
}
