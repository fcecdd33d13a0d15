/*
 * Opens the goods detail page for a billboard row, passing the GoodsItem that BillboardAdapter
 * stored as the row's tag.
 */
package com.sample.ui;

import android.view.View;

class GoodsClickListener implements View.OnClickListener {

	final GoodsViewHolder	holder;
	final FragmentBillboard	billboard;

	GoodsClickListener(GoodsViewHolder goodsHolder,FragmentBillboard billboardFragment) {
		holder = goodsHolder;
		billboard = billboardFragment;
	}

	@Override
	public void onClick(View v) {
		// 跳转到商品详情页
		holder.billboard.getContext().pushFragmentToBackStack(
				FragmentGoodsDetail.class, holder.itemView.getTag());
	}
}
