/*
 * Opens FragmentGoodsDetail2 for the tapped goods and passes its goods_id. The position comes from
 * the tag that SearchGoodsAdapter sets on each cell when binding.
 */
package com.sample.ui.v2;

import android.view.View;

class SearchGoodsClickListener implements View.OnClickListener {
	final SearchGoodsAdapter adapter;

	SearchGoodsClickListener(SearchGoodsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		adapter.fragment.getContext().pushFragmentToBackStack(
				FragmentGoodsDetail2.class,
				adapter.fragment.goods.get(position).goods_id);
	}
}
