/*
 * Lists one category's goods in a two-column grid and pages through them 10 at a time. onEnter
 * stores the CategoryItem: its name titles the page and its id goes into every listGoods request,
 * so onEnter must run before the view is created. loadFirstPage and syncLoadIndex both request
 * page pageIndex/10+1 with a size of 10 and keep that request in pageRequest. appendGoods adds the
 * results, advances pageIndex by the number received and marks the end when fewer than 10 arrive.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.CategoryItem;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.ImageFadeHelper;
import com.sample.ui.popup.SharePopup;

import app.net.NetRequest;
import app.obreno.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FragmentCategorySpecial extends RefreshFragment
{
	View rootView;
	CategoryItem category;
	SharePopup popup;
	in.srain.cube.image.ImageLoader imageLoader;
	private RecyclerView recyclerView = null;
	private SearchAdapter adapter = null;
    GridLayoutManager gridLayoutManager;
    String categoryId;
    
	int pageIndex = 0; //共计已加载的个数
	int lastLoadedIndex = -1; //最后一次加载的页号
	boolean allLoaded = false; //是否加载完毕，不可再加载
	List<GoodsItem> goodsList = new ArrayList<GoodsItem>();
	ResultCallback callback = new SearchResultCallback(this);
	NetRequest pageRequest; // the last page asked for: an answer to an earlier one is dropped
    
	@Override
	public void onEnter(Object param) {
		super.onEnter(param);
		category = (CategoryItem) param;
	}
	
    /**
     * The page number comes from the item count: 0/10+1 gives page 1.
     */
    void loadFirstPage() {
    	pageIndex = 0;
    	lastLoadedIndex = pageIndex;
    	allLoaded = false;
    	pageRequest = ApiManager.getInstance().contentApi.listGoods(String.valueOf(pageIndex/10+1), String.valueOf(10), category.category_id+"", categoryId, null, callback);
    }
    
	/**
	 * Asks for the next page only when pageIndex has moved since the last request. For example,
	 * after 10 items arrive, pageIndex is 10 and lastLoadedIndex is 0, so page 10/10+1=2 is
	 * requested. lastLoadedIndex becomes 10, which stops repeat calls from asking again until
	 * appendGoods advances pageIndex.
	 */
	void syncLoadIndex() {
		if(!allLoaded && lastLoadedIndex != pageIndex) {
			lastLoadedIndex = pageIndex;
			// Replacing pageRequest means only this newest request counts as current.
			pageRequest = ApiManager.getInstance().contentApi.listGoods(String.valueOf(pageIndex/10+1), String.valueOf(10), category.category_id+"", categoryId, null, callback);
		}
	}
	

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_category_special, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		rootView = view;
        imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext())
        		.tryToAttachToContainer(this);
        imageLoader.setImageLoadHandler(new ImageFadeHelper());
        	
        ((TextView)view.findViewById(R.id.tv_title)).setText(category.category_name);
        view.findViewById(R.id.ll_back).setOnClickListener(new BackClickListener(this));
        view.findViewById(R.id.ll_right).setOnClickListener(new PopupClickListener(this));
        
        recyclerView = (RecyclerView)view.findViewById(R.id.list_item);
        
        recyclerView.setLayoutManager(gridLayoutManager = new GridLayoutManager(getContext(), 2));
        // Span lookup that decides how many of the two columns each item uses.
        gridLayoutManager.setSpanSizeLookup(new CategorySpanSizeLookup(this));

        adapter = new SearchAdapter(this);
        recyclerView.setAdapter(adapter);
        
    	setupRefresh();
    	loadFirstPage();
	}

	@Override
	protected void loadData() {
		loadFirstPage();
	}
	
	/**
	 * The parameter shadows the field, so this.goodsList is the accumulated list.
	 */
	void appendGoods(List<GoodsItem> goodsList) {
		if(goodsList != null) {
			this.goodsList.addAll(goodsList);
			pageIndex += goodsList.size();
			// A short page ends paging. For example, if 7 items arrive, pageIndex grows by 7 and
			// allLoaded becomes true. A full page of 10 leaves it false.
			allLoaded = goodsList.size() < 10;
		}
		
		// The list is redrawn even when the response was null and nothing changed.
		adapter.notifyDataSetChanged();
	}
}
