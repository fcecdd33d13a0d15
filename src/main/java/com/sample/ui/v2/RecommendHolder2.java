/*
 * Holder for the recommended-goods row. It sets up a horizontal RecyclerView backed by a
 * RecommendGalleryAdapter_GoodsDetail that uses the fragment's photo image loader. On each bind,
 * GoodsDetailAdapter.onBindViewHolder passes the recommend list to that adapter through the
 * adapter field.
 */
package com.sample.ui.v2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qx.starenjoyplus.R;

/**
 * 推荐商品Gallery的条目ViewHolder
 */
class RecommendHolder2 extends android.support.v7.widget.RecyclerView.ViewHolder {
	final FragmentGoodsDetail2 detail;
	RecyclerView recyclerView;
	/**
	 * GoodsDetailAdapter reads this field directly to call setItems.
	 */
	RecommendGalleryAdapter_GoodsDetail adapter;

	/** Constructor */
	public RecommendHolder2(FragmentGoodsDetail2 detail, View v) {
		super(v);
		this.detail = detail;
		this.recyclerView = (RecyclerView) v.findViewById(R.id.rcv_list);
		LinearLayoutManager layoutManager = new LinearLayoutManager(detail.getContext());
		// Horizontal orientation makes the recommendations scroll sideways as a gallery.
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		this.recyclerView.setLayoutManager(layoutManager);
		adapter = new RecommendGalleryAdapter_GoodsDetail(detail, detail.photoImageLoader);
		this.recyclerView.setAdapter(adapter);
	}
}
