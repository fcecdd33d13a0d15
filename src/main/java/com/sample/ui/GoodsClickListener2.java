/*
 * Opens the goods detail fragment when a goods row is tapped, passing the row's tag, which is the
 * GoodsItem set on bind.
 */
package com.sample.ui;

import android.view.View;

class GoodsClickListener2 implements View.OnClickListener {

	final GoodsViewHolder2 holder;
	final FragmentCategoryL2 fragment;
	
	GoodsClickListener2(GoodsViewHolder2 holder, FragmentCategoryL2 fr) {
		this.holder = holder;
		this.fragment = fr;
	}
	
	@Override
	public void onClick(View view) {
		holder.fragment.getContext().pushFragmentToBackStack(FragmentGoodsDetail.class, holder.itemView.getTag());
	}
	
}
