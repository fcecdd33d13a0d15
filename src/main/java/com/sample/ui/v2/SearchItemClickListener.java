/*
 * Opens goods detail for a tapped search result, finding it by the position stored in the row's
 * tag.
 */
package com.sample.ui.v2;

import android.view.View;

class SearchItemClickListener implements View.OnClickListener {

    final SearchAdapter adapter;

    SearchItemClickListener(SearchAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int)v.getTag();
        Integer goodsId = adapter.fragment.goodsList.get(position).goods_id;
        // The detail fragment receives the goods id as an Integer argument.
        adapter.fragment.getContext().pushFragmentToBackStack(FragmentGoodsDetail2.class, new Integer(goodsId));
    }
}
