/*
 * Home feed page: a vertical list driven by HomeAdapter, filled from a getHome request whose
 * response goes to HomeDataCallback, which is given this fragment. The first request is sent from
 * onViewCreated. A pull to refresh through RefreshFragment calls loadData, which sends the same
 * request again. Two image loaders, one for banners and one for round avatars, are created once
 * and kept for the fragment's lifetime.
 */
package com.sample.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.home.H0;
import com.sample.ui.help.AvatarRoundHelper;
import com.sample.ui.help.BannerImageHelper;

import app.obreno.ResultCallback;

public class FragmentHome extends RefreshFragment
{

	private RecyclerView itemList = null;
	HomeAdapter homeAdapter = null;

	/**
	 * Null until a home response is stored.
	 */
	H0 homeData = null;
	int bannerPos = -1;
	int quickPurchasePos = -1;
	int billboardPos = -1;
	int talentPos = -1;
	int selectedTitlePos = -1;
	
	Handler handler = new Handler();
	ResultCallback homeCallback = new HomeDataCallback(this);
	ResultCallback followCallback = new FollowCallback(this);

	in.srain.cube.image.ImageLoader bannerLoader;
	in.srain.cube.image.ImageLoader iconLoader;
	
	/**
	 * Called by the refresh machinery; it sends the same request as the initial load.
	 */
	@Override
	protected void loadData()
	{
		loadHome();
	}
	
	void loadHome()
	{
		ApiManager.getInstance().apiClient.getHome(null, homeCallback);
	}
	
	
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		return inflater.inflate(R.layout.fragment_home, null);
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
		 super.onViewCreated(view, savedInstanceState);

	    // Created only once, so view recreation reuses the loaders; the banner and icon loaders
	    // differ only in their image handler.
	    if (bannerLoader == null)
	    {
	    	bannerLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
	    	bannerLoader.setImageLoadHandler(new BannerImageHelper());
	    }

	    if (iconLoader == null)
	    {
	    	iconLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
	    	iconLoader.setImageLoadHandler(new AvatarRoundHelper());
	    }
        
        itemList = (RecyclerView) view.findViewById(R.id.list_item);
        itemList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        itemList.setAdapter(homeAdapter = new HomeAdapter(this));
        
        View leftView = view.findViewById(R.id.ll_add);
        leftView.setOnClickListener(new CategoryClickListener(this));
        
        // refreshLayout is used right after setupRefresh, so keep this order.
        setupRefresh();
        // Horizontal drags then do not start a pull to refresh.
        refreshLayout.disableWhenHorizontalMove(true);
        
        // Initial load; later refreshes come through loadData.
        loadHome();
        
    }
	

	
}
