/*
 * Shows the top-level goods category list. onViewCreated sets up the recycler with a
 * CategoryAdapter built on this fragment, enables pull-to-refresh and calls loadData directly.
 * loadData serves both that first load and each refresh by requesting all categories with
 * categoryCallback.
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
import com.qx.starenjoyplus.datajson.goods.Category;

import app.obreno.ResultCallback;

public class FragmentCategoryL1 extends RefreshFragment {
	in.srain.cube.image.ImageLoader imageLoader;
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_goodscategory_l1, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		recyclerView = (RecyclerView) view.findViewById(R.id.list_item);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter = new CategoryAdapter(this));
		setupRefresh();
		// The back area is handled by a listener object that receives this fragment.
		view.findViewById(R.id.ll_back).setOnClickListener(new BackClickListener(this));
		loadData();
	}

	Category category;
	private RecyclerView recyclerView = null;
	private CategoryAdapter adapter = null;
	ResultCallback categoryCallback = new CategoryResponseListener(this);
	
	@Override
	protected void loadData() {
		// Each call requests the full category list; there is no paging state to reset.
		ApiManager.getInstance().apiClient.getGoodsCategories(null, categoryCallback);

	}
	
	/**
	 * Needs adapter, which exists only after onViewCreated has run.
	 */
	void refreshList(){
		adapter.notifyDataSetChanged();
	}

}
