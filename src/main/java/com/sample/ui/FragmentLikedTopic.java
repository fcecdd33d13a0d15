/*
 * Paged list of liked topics, fetched with getArticles in pages of 10. reloadTopics resets the
 * paging and asks for page 1, and loadMoreTopics asks for the next page. appendTopics takes each
 * response: it clears the list on a first-page response, appends the items, advances the offset
 * and marks the end on a short page. A pull to refresh reaches reloadTopics through loadData.
 */
package com.sample.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.TopicItem;
import com.sample.ui.help.AvatarRoundHelper;

import java.util.ArrayList;
import java.util.List;

public class FragmentLikedTopic extends RefreshFragment
{
	RecyclerView itemList = null;
	private LikedTopicAdapter topicAdapter = null;

	View rootView;
	TextView titleText;

	List<TopicItem> topicItems = new ArrayList<TopicItem>();
	
	/**
	 * pageOffset counts the items loaded so far. lastRequestOffset is the offset of the last
	 * request sent, used to block duplicate requests. allLoaded stops paging once a short page
	 * arrives.
	 */
	int pageOffset = 0;
	int lastRequestOffset = -1;
	boolean allLoaded = false;
    
	ResultCallback topicCallback = new LikedTopicResponseListener(this);

	in.srain.cube.image.ImageLoader imageLoader;
	in.srain.cube.image.ImageLoader avatarLoader;

	@Override
    public void onEnter(Object extra)
	{
		super.onEnter(extra);
	}
	
	void reloadTopics()
	{
	    pageOffset = 0;
	    lastRequestOffset = pageOffset;
	    allLoaded = false;

	    // The page number is offset / 10 + 1; for example, offset 20 asks for page 3.
	    ApiManager.getInstance().apiClient.getArticles(
	    		String.valueOf(pageOffset / 10 + 1), String.valueOf(10), null, topicCallback);
	}
	    	
    void loadMoreTopics()
    {
		// Example: after a full first page, pageOffset is 10 and lastRequestOffset is 0, so page 2
		// is requested and lastRequestOffset becomes 10. A repeat call before the response sees
		// the two equal and sends nothing.
		if (!allLoaded && (lastRequestOffset != pageOffset))
		{
			lastRequestOffset = pageOffset;
			ApiManager.getInstance().apiClient.getArticles(
					String.valueOf(pageOffset / 10 + 1), String.valueOf(10), null, topicCallback);
		}         
    }
    
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		return inflater.inflate(R.layout.fragment_likedtopic, null);
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
		 super.onViewCreated(view, savedInstanceState);

	    rootView = view;
	        
		// Replaced on every view creation and has no image handler; avatarLoader is created only
		// once and rounds images.
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		
	    if (avatarLoader == null)
	    {
	    	avatarLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
	    	avatarLoader.setImageLoadHandler(new AvatarRoundHelper());
	    }

        itemList = (RecyclerView) view.findViewById(R.id.list_item);
        itemList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        
        itemList.setAdapter(topicAdapter = new LikedTopicAdapter(this));
        
        setupRefresh();

        titleText = (TextView) view.findViewById(R.id.tv_title);
		titleText.setText(getString(R.string.mine) + getString(R.string.mine_likedtopic));

		View leftView = view.findViewById(R.id.ll_back);
		leftView.setOnClickListener(new BackPressClickListener(this));
        
       	reloadTopics();
       	com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
    }

	@Override
	protected void loadData()
	{
		reloadTopics();
	}
	
	/**
	 * Items are appended to the list the adapter shows, followed by a notify.
	 */
	void appendTopics(List<TopicItem> list)
	{
		// lastRequestOffset is 0 only after reloadTopics, so this response is page 1 and the old
		// items are dropped.
		if (lastRequestOffset == 0)
		{
			topicItems.clear();
		}
		
		// A null list leaves pageOffset unchanged, so a later loadMoreTopics sends nothing until
		// reloadTopics resets the offsets.
		if (list != null)
		{
			topicItems.addAll(list);
			pageOffset += list.size();
			// A page shorter than 10, for example 7 items, ends paging.
			if (list.size() < 10)
			{
				allLoaded = true;
			}
		}
		
        topicAdapter.notifyDataSetChanged();
	}

}
