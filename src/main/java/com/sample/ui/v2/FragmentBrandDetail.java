/*
 * Shows a brand's detail page as a two-column grid with pull-to-refresh. onEnter stores the
 * Integer brand id, so it must run before any load; a null param throws when it is unboxed.
 * onViewCreated creates three image loaders, each with its own display helper. It wires the title
 * bar, builds the grid and adapter, and sets up refresh. It then posts a runnable to run 100 ms
 * later instead of loading at once. loadFirstPage sends the brand id to the content API, and
 * results come back through a callback object that holds this fragment.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.RBrandDetail;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.AvatarRoundHelper;
import com.sample.ui.help.ImageDisplayHelper;
import com.sample.ui.help.ImageFadeHelper;
import com.sample.ui.popup.SharePopup;

import app.obreno.ResultCallback;

public class FragmentBrandDetail extends RefreshFragment
{
	View rootView;
	int brandId;
	SharePopup popup;
	/**
	 * Cover images, shown through the display helper.
	 */
	in.srain.cube.image.ImageLoader coverLoader;
	/**
	 * Detail images, which fade in.
	 */
	in.srain.cube.image.ImageLoader detailLoader;
	/**
	 * Banner images, drawn by the round avatar helper.
	 */
	in.srain.cube.image.ImageLoader bannerLoader;
	RBrandDetail brand;
	
    private RecyclerView recyclerView = null;
	BrandDetailAdapter adapter = null;
    GridLayoutManager gridLayoutManager;
    
	int pageIndex = 0; //共计已加载的个数
	int lastLoadedIndex = -1; //最后一次加载的页号
	boolean allLoaded = false; //是否加载完毕，不可再加载
	ResultCallback callback = new BrandDataCallback(this);
    
	@Override
	public void onEnter(Object param) {
		super.onEnter(param);
		brandId = (Integer) param;
	}
	
    /**
     * Resets paging so that lastLoadedIndex equals pageIndex and allLoaded is false, then requests
     * the brand by id with no page number.
     */
    void loadFirstPage() {
    	pageIndex = 0;
    	lastLoadedIndex = pageIndex;
    	allLoaded = false;
    	ApiManager.getInstance().contentApi.getBrand(brandId, null, callback);
    }
    
	/**
	 * Records pageIndex only when it changed and more data may follow, and sends no request. For
	 * example, pageIndex 4 against lastLoadedIndex 0 sets lastLoadedIndex to 4.
	 */
	void syncLoadIndex() {
		if(!allLoaded && lastLoadedIndex != pageIndex) {
			lastLoadedIndex = pageIndex;
		}
	}
	

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Returns null; onCreateView below supplies the real view.
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_v2_brand_detail, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		rootView = view;
        coverLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext())
        		.tryToAttachToContainer(this);
        coverLoader.setImageLoadHandler(new ImageDisplayHelper());
        
        detailLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext())
        		.tryToAttachToContainer(this);
        detailLoader.setImageLoadHandler(new ImageFadeHelper());
        
        bannerLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext())
        		.tryToAttachToContainer(this);
        bannerLoader.setImageLoadHandler(new AvatarRoundHelper());
        	
        ((TextView)view.findViewById(R.id.tv_title)).setText(R.string.brand_detail);
        view.findViewById(R.id.ll_back).setOnClickListener(new BrandBackListener(this));
        view.findViewById(R.id.ll_right).setOnClickListener(new BrandPopupListener(this));
        
        recyclerView = (RecyclerView)view.findViewById(R.id.list_item);
        
        // A two-column grid whose span lookup decides how many columns each item uses.
        recyclerView.setLayoutManager(gridLayoutManager = new GridLayoutManager(getContext(), 2));
        gridLayoutManager.setSpanSizeLookup(new BrandSpanSizeLookup2(this));

        adapter = new BrandDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        // This listener replaces the BrandBackListener set above, so it is the one that handles
        // back taps.
        view.findViewById(R.id.ll_back).setOnClickListener(new BrandBackButtonListener(this));
        
    	setupRefresh();
    	
    	// The runnable is posted on a Handler created here and runs after a 100 ms delay. It holds
    	// this fragment, so it can still run after the view goes away.
    	new Handler().postDelayed(new BrandRefreshRunnable(this), 100);
    	
	}

	@Override
	protected void loadData() {
		loadFirstPage();
	}
}
