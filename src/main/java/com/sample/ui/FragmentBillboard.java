/*
 * Lists goods for a billboard type. NEWGOODS and HOTGOODS page through getGoods, with goods type 1
 * or 2 and 10 items per page. Any other type, such as WISHORDER, loads the wishes in a single
 * request. loadFirstPage, loadNextPage and the two load handlers share offset, lastOffset and
 * noMore, so each page is requested once and paging stops after a short page. Pull-to-refresh
 * reaches loadData, which restarts from the first page; billboardType must be set by onEnter
 * before the view is created.
 */
package com.sample.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;
import com.qx.starenjoyplus.datajson.publicuse.WishOrderItem;
import com.sample.ui.help.ImageFadeHelper;

import app.obreno.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FragmentBillboard extends RefreshFragment {
	View rootView;
	in.srain.cube.image.ImageLoader imageLoader;
	BillboardType billboardType;
	TextView tvTitle;
	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		billboardType=(BillboardType)data;
	}
	RecyclerView recyclerView = null;
	private BillboardAdapter adapter = null;
	List<GoodsItem> goods = new ArrayList<GoodsItem>();

	/**
	 * offset counts the items received so far. lastOffset is the offset at which the latest
	 * request was sent, so equal values mean that page is already requested or failed. noMore ends
	 * paging.
	 */
	int offset = 0;
	int lastOffset = -1;
	boolean noMore = false;
	void loadFirstPage() {
		offset = 0;
		lastOffset = offset;
		noMore = false;
		// -1 marks a type with no goods category, and it selects the wish request below.
		int goodsType=-1;
		if(billboardType==BillboardType.HOTGOODS){
			goodsType=2;
		}else if(billboardType==BillboardType.NEWGOODS){
			goodsType=1;
		}
		if(goodsType==-1){
			ApiManager.getInstance().apiClient.getWishes(null, goodsCallback);
		}else{
		
		// Page number is offset / 10 + 1, so an offset of 20 asks for page 3.
		ApiManager.getInstance().apiClient.getGoods(null, String.valueOf(offset / 10 + 1),
				String.valueOf(10), String.valueOf(goodsType), null, goodsCallback);
		}
		
	}

	void loadNextPage() {
		if (noMore)
			return;
		// After the first request lastOffset is 0. A repeat call before the response still sees
		// offset 0 and returns, and once 10 items arrive offset becomes 10 and page 2 can be
		// requested.
		if (lastOffset == offset)
			return;
		lastOffset = offset;
		
		int goodsType=-1;
		if(billboardType==BillboardType.HOTGOODS){
			goodsType=2;
		}else if(billboardType==BillboardType.NEWGOODS){
			goodsType=1;
		}
		if(goodsType==-1){
			// Wishes come in one list, so paging is closed before the request is sent.
			noMore=true;
			ApiManager.getInstance().apiClient.getWishes(null, goodsCallback);
		}else{
		
		ApiManager.getInstance().apiClient.getGoods(null, String.valueOf(offset / 10 + 1),
				String.valueOf(10), String.valueOf(goodsType), null, goodsCallback);
		}
	}

	@Override
	protected View createView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_billboard, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rootView=view;
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		imageLoader.setImageLoadHandler(new ImageFadeHelper());
		recyclerView = (RecyclerView) view.findViewById(R.id.list_item);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter = new BillboardAdapter(this));
		setupRefresh();
		tvTitle=(TextView) view.findViewById(R.id.tv_title);
		if(billboardType==BillboardType.NEWGOODS){
			tvTitle.setText(R.string.newgoods_online);
		}else if(billboardType==BillboardType.HOTGOODS){
			tvTitle.setText(R.string.hotgoods);
		}else if(billboardType==BillboardType.WISHORDER){
			tvTitle.setText(R.string.mine_wish);
			// The wish screen hides the add button; its listener is still attached below but
			// cannot be reached.
			view.findViewById(R.id.ll_add).setVisibility(View.GONE);
		}
		
		
		view.findViewById(R.id.ll_add).setOnClickListener(new BillboardCategoryClickListener(this));
		view.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
		view.findViewById(R.id.ll_back).setOnClickListener(new BillboardBackClickListener(this));
		if(billboardType==BillboardType.WISHORDER){
			refreshLayout.disableWhenHorizontalMove(true);
		}
		loadFirstPage();

		com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
	}

	@Override
	protected void loadData() {
		loadFirstPage();
	}


	ResultCallback goodsCallback = new BillboardLoadCallback(this);
	ResultCallback wishCallback = new BillboardWishCallback(this);
	void onGoodsLoaded(List<GoodsItem> listGoodsDetail) {
		// Only a first-page result replaces the list. A page of fewer than 10 items ends paging. A
		// null result leaves offset equal to lastOffset, which blocks loadNextPage until a
		// refresh.
		if (lastOffset == 0)
			goods.clear();
		if (listGoodsDetail != null) {
			goods.addAll(listGoodsDetail);
			offset += listGoodsDetail.size();
			if (listGoodsDetail.size() < 10)
				noMore = true;
		}
		adapter.notifyDataSetChanged();

	}
	void onWishLoaded(List<WishOrderItem> listGoodsDetail) {
		// Follows the same clearing, counting and end-of-list rules as onGoodsLoaded, for the wish
		// result.
		if (lastOffset == 0)
			goods.clear();
		if (listGoodsDetail != null) {
			goods.addAll(listGoodsDetail);
			offset += listGoodsDetail.size();
			if (listGoodsDetail.size() < 10)
				noMore = true;
		}
		adapter.notifyDataSetChanged();

	}
	
}
