/*
 * Opens the goods detail screen for a tapped gallery item. It reads the item's DGoodsInfo from the
 * clicked view's tag and pushes FragmentGoodsDetail2 with it onto the back stack of the adapter's
 * fragment's context.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.datajson.v2.DGoodsInfo;

class GoodsClickListener implements View.OnClickListener {
    final ArticalGalleryAdapter adapter;

    GoodsClickListener(ArticalGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold a DGoodsInfo; any other tag type fails the cast.
        DGoodsInfo info = (DGoodsInfo) v.getTag();
        adapter.fragment.getContext().pushFragmentToBackStack(FragmentGoodsDetail2.class, info);
    }
}
