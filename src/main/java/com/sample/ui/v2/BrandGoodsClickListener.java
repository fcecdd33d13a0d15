/*
 * Opens the goods detail screen for one brand goods item: a click pushes FragmentGoodsDetail2 with
 * the item's goods_id onto the back stack of the brand fragment's context.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.v2.DGoodsInfo;

class BrandGoodsClickListener implements View.OnClickListener {
	
	final BrandDetailAdapter adapter;
	final DGoodsInfo goodsInfo;
	
	BrandGoodsClickListener(BrandDetailAdapter adapter, DGoodsInfo goodsInfo)
	{
		this.adapter = adapter;
		this.goodsInfo = goodsInfo;
	}
	
	
	@Override
	public void onClick(View v) {
		adapter.detail.getContext()
		.pushFragmentToBackStack(FragmentGoodsDetail2.class, goodsInfo.goods_id);
	}
}
