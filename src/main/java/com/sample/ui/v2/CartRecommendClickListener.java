/*
 * Opens the goods detail page for a tapped cart recommendation. It uses the position stored as the
 * clicked view's tag to pick an item from the adapter's list, then pushes FragmentGoodsDetail2
 * with its goods_id.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.v2.DRecommend;

class CartRecommendClickListener implements View.OnClickListener {

    final RecommendGalleryAdapter_Cart adapter;

    CartRecommendClickListener(RecommendGalleryAdapter_Cart adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();

        DRecommend item = adapter.items.get(position);
        adapter.fragment.getContext().pushFragmentToBackStack(FragmentGoodsDetail2.class, item.goods_id);
    }

}
