/*
 * Opens the goods detail screen for one article goods item: a click pushes FragmentGoodsDetail2
 * onto the back stack of the fragment's context, passing the item's goods_id boxed as an Integer.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.v2.DGoodsInfo;

class ArticleGoodsClickListener implements View.OnClickListener {
	
	final ArticleDetailAdapter adapter;
	final DGoodsInfo goodsInfo;
	
	ArticleGoodsClickListener(ArticleDetailAdapter adapter, DGoodsInfo goodsInfo)
	{
		this.adapter = adapter;
		this.goodsInfo = goodsInfo;
	}
	
	
	@Override
	public void onClick(View v) {
		adapter.detail.getContext()
		.pushFragmentToBackStack(FragmentGoodsDetail2.class, new Integer(goodsInfo.goods_id));
	}
}
