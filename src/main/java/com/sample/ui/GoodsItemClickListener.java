/*
 * Opens goods detail for a tapped promotion row, passing the GoodsItem that the adapter stored on
 * the row under the goodskey tag.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.R;

// 商品信息点击事件
class GoodsItemClickListener implements  View.OnClickListener{

	final PromotionGoodsAdapter adapter;
	
	GoodsItemClickListener(final PromotionGoodsAdapter promotionGoodsAdapter)
	{
		adapter = promotionGoodsAdapter;
	}
	
	 @Override
     public void onClick(View v) {
         adapter.detail.getContext().pushFragmentToBackStack(FragmentGoodsDetail.class, v.getTag(R.integer.goodskey));
     }
 }
