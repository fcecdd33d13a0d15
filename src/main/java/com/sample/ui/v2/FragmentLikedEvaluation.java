/*
 * Shows a paged list of talent articles for category 0 with sort type 2, under a title and a back
 * button. reload sends page 1. loadNextPage sends the following page once the previous answer has
 * moved offset. onArticlesLoaded clears or extends articles, advances offset by the items
 * received, and stops paging after a page of fewer than 10. These three methods share offset,
 * lastOffset and noMoreData.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.DTalentArtical;
import com.qx.starenjoyplus.datajson.v2.RTalentArtical;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.AvatarRoundHelper;
import com.sample.ui.help.ImageDisplayHelper;
import com.sample.ui.help.ImageFadeHelper;

import app.net.NetRequest;
import app.obreno.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FragmentLikedEvaluation extends RefreshFragment {

	private RecyclerView listView;
	LikedEvaluationAdapter adapter;
	in.srain.cube.image.ImageLoader imageLoader;
	in.srain.cube.image.ImageLoader photoLoader;
	in.srain.cube.image.ImageLoader avatarLoader;
	
	int offset = 0;
	/**
	 * Starts at -1 so that a first loadNextPage is allowed; it equals offset while an answer is
	 * still outstanding.
	 */
	int lastOffset = -1;
	boolean noMoreData = false;
	/**
	 * Never changed in this class, so every request asks for category 0 together with the sortType
	 * of 2 set below.
	 */
	int categoryId = 0;
	void reload()
	{
		// Resets paging and always sends, whether or not an earlier request is still pending.
		offset = 0;
		lastOffset = offset;
		noMoreData = false;
		// pages hold 10 items, the page number is derived from the offset
		pageRequest = ApiManager.getInstance().contentApi.getTalentArticles(String.valueOf(categoryId), (offset / 10 + 1), 10, sortType, null,  articlesCallback);
	}
	
	void loadNextPage()
	{
		// For example, with offset 10 and lastOffset 0 after one full page, page 10/10+1 = 2 is
		// requested and lastOffset becomes 10. Further calls do nothing until the answer moves
		// offset, and an empty answer never moves it.
		if (!noMoreData && lastOffset != offset)
		{
			lastOffset = offset;
			pageRequest = ApiManager.getInstance().contentApi.getTalentArticles(String.valueOf(categoryId), (offset / 10 + 1), 10, sortType, null , articlesCallback);
		}
	}
	

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	int sortType = 2;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_likedtopic, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (imageLoader == null)
		{
			imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
			imageLoader.setImageLoadHandler(new ImageDisplayHelper());
		}
		photoLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		photoLoader.setImageLoadHandler(new ImageFadeHelper());
		
		if (avatarLoader == null)
		{
			avatarLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
			avatarLoader.setImageLoadHandler(new AvatarRoundHelper());
		}
		listView = (RecyclerView)view.findViewById(R.id.list_item);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        adapter = new LikedEvaluationAdapter(this);
        listView.setAdapter(adapter);
		setupRefresh();
		
		((TextView)view.findViewById(R.id.tv_title)).setText(getString(R.string.mine) + getString(R.string.mine_likedtopic));
		view.findViewById(R.id.ll_back).setOnClickListener(new BackClickListener2(this));
		
		// The first page is requested once the list, refresh hook, title and back button are set
		// up.
		reload();
	}
	
	@Override
	protected void loadData() {
		// The refresh hook just restarts from the first page.
		reload();
	}
	
	List<DTalentArtical> articles = new ArrayList<>();
	ResultCallback articlesCallback = new TalentArticleCallback(this);
	ResultCallback likeCallback = new LikeResponseCallback(this);
	NetRequest pageRequest; // the last page asked for: an answer to an earlier one is dropped
	void onArticlesLoaded(RTalentArtical result)
	{
		// a request made from offset 0 replaces the list
		if (lastOffset == 0)
			articles.clear();
		if (result != null && result.data != null)
		{
			articles.addAll(result.data);
			// A page of fewer than 10 items, for example 3 items after 20, makes offset 23 and
			// sets noMoreData, so a non-multiple of 10 is never turned into a page number.
			offset += result.data.size();
			if (result.data.size() < 10)
				noMoreData = true;
		}
		// Called even for a null result, so after reload a failed first page shows an empty list.
		adapter.notifyDataSetChanged();
	}
}
