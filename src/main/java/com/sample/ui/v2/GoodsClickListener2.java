/*
 * Opens FragmentGoodsDetail2 for a tapped goods cell. The position tag set by GoodsAdapter is used
 * to look up the goods_id in the fragment's list.
 */
package com.sample.ui.v2;

import android.view.View;

class GoodsClickListener2 implements View.OnClickListener {

    final GoodsAdapter adapter;

    GoodsClickListener2(GoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();

        adapter.fragment.getContext().pushFragmentToBackStack(FragmentGoodsDetail2.class, adapter.fragment.goods.get(position).goods_id);
    }

}
