/*
 * Lists goods of one category in pages of 10. newInstance puts the CategoryItem into the
 * arguments, and onViewCreated reads it back before the first request, since both loaders send its
 * category_id with page offset / 10 + 1. onGoodsLoaded appends each result and updates offset,
 * lastOffset and noMore. That way each page is requested once and paging stops after a short page.
 * Pull-to-refresh goes through loadData back to the first page.
 */
package com.sample.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.goods.G0;
import com.qx.starenjoyplus.datajson.publicuse.CategoryItem;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;
import com.sample.ui.help.ImageFadeHelper;

import app.obreno.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class FragmentCategoryL2 extends RefreshFragment {
	in.srain.cube.image.ImageLoader imageLoader;

	CategoryItem category;
	private RecyclerView recyclerView = null;
	private GoodsAdapter adapter = null;
	int offset = 0;
	int lastOffset = -1;
	boolean noMore = false;
	List<GoodsItem> goods = new ArrayList<GoodsItem>();
	ResultCallback goodsCallback = new GoodsListResponseListener(this);

	void loadFirstPage() {
		offset = 0;
		lastOffset = offset;
		noMore = false;
		ApiManager.getInstance().apiClient.getGoods(String.valueOf(category.category_id), String.valueOf(offset / 10 + 1),String.valueOf(10), null, null, goodsCallback);
	}

	void loadNextPage() {
		if (noMore)
			return;
		// A repeat call before the pending page arrives sees lastOffset equal to offset and sends
		// nothing.
		if (lastOffset == offset)
			return;
		lastOffset = offset;
		ApiManager.getInstance().apiClient.getGoods(String.valueOf(category.category_id), String.valueOf(offset / 10 + 1),String.valueOf(10), null, null, goodsCallback);
	}
	/**
	 * onViewCreated reads the category from the arguments, so the fragment must be created through
	 * this method.
	 */
	public static FragmentCategoryL2 newInstance(CategoryItem categoryItem) {
		FragmentCategoryL2 fragment = new FragmentCategoryL2();
		Bundle args = new Bundle();
		// putSerializable requires CategoryItem to be Serializable.
		args.putSerializable("category", categoryItem);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_goodscategory_l2, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Read before loadFirstPage, which needs category.category_id.
		category = (CategoryItem) getArguments().getSerializable("category");
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		imageLoader.setImageLoadHandler(new ImageFadeHelper());
		recyclerView = (RecyclerView) view.findViewById(R.id.list_item);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter = new GoodsAdapter(this));
		setupRefresh();
		loadFirstPage();
	}

	@Override
	protected void loadData() {
		loadFirstPage();
	}

	void onGoodsLoaded(G0 goodList) {
		// A first-page result replaces the list. A full page of 10 moves offset to 10 so the next
		// request asks for page 2, and a page of 4 sets noMore.
		if (lastOffset == 0)
			goods.clear();
		if (goodList != null && goodList.data != null) {
			goods.addAll(goodList.data);
			// A null result leaves offset equal to lastOffset, which blocks loadNextPage until a
			// refresh.
			offset += goodList.data.size();
			if (goodList.data.size() < 10)
				noMore = true;
		}
		adapter.notifyDataSetChanged();
	}

}
