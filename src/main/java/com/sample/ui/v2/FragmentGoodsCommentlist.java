/*
 * Pages through the comments for one goods item in a vertical list, 10 per request. onEnter stores
 * the Integer goods id that each getGoodsComments call sends as a string. loadFirstPage asks for
 * page 1 and syncLoadIndex asks for the page that follows the number of comments already loaded,
 * each keeping its request in pageRequest. appendComments, which receives the data, clears the
 * list for a first-page answer, adds the new comments, advances pageIndex and stops paging after a
 * short page. Refresh reloads from page 1 through loadData.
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
import com.qx.starenjoyplus.datajson.v2.DComment;
import com.qx.starenjoyplus.datajson.v2.RGoodsCommentlist;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.AvatarRoundHelper;
import com.sample.ui.help.ImageFadeHelper;

import app.net.NetRequest;
import app.obreno.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FragmentGoodsCommentlist extends RefreshFragment
{
	in.srain.cube.image.ImageLoader imageLoader;
	in.srain.cube.image.ImageLoader avatarLoader;

	/*
	 * 刷新和重加载相关
	 */
	RecyclerView recyclerView = null;
	private CommentAdapter adapter = null;
	/**
	 * Number of comments loaded so far; dividing it by 10 gives the next page to request.
	 */
	int pageIndex; //共计已加载的个数
	int lastLoadedIndex; //最后一次加载的页号
	boolean allLoaded = false; //是否加载完毕，不可再加载
	List<DComment> commentList = new ArrayList<DComment>();
	ResultCallback callback = new CommentResultCallback(this);
	NetRequest pageRequest; // the last page asked for: an answer to an earlier one is dropped

	Integer goodsId;

	/**
	 * Paging starts with lastLoadedIndex at -1, before loadFirstPage sets it to 0.
	 */
	public FragmentGoodsCommentlist() {
		pageIndex = 0;
		lastLoadedIndex = -1;
	}
	
	
	@Override
	public void onEnter(Object param) {
		super.onEnter(param);
		goodsId = (Integer) param;
	}
	void loadFirstPage() {
		pageIndex = 0;
		lastLoadedIndex = pageIndex;
		allLoaded = false;
		// goodsId must have been set by onEnter; a null id throws in toString.
		pageRequest = ApiManager.getInstance().contentApi.getGoodsComments(String.valueOf(pageIndex/10+1), String.valueOf(10), goodsId.toString(), null, callback);
	}
	
	/**
	 * The next page is requested only while more may follow and pageIndex has moved. For example,
	 * after 10 comments, page 10/10+1=2 is requested and lastLoadedIndex becomes 10.
	 */
	void syncLoadIndex() {
		if(!allLoaded && lastLoadedIndex != pageIndex) {
			lastLoadedIndex = pageIndex;
			pageRequest = ApiManager.getInstance().contentApi.getGoodsComments(String.valueOf(pageIndex/10+1), String.valueOf(10), goodsId.toString(), null, callback);
		}
	}
	

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_goodscommentlist, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
        imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext())
        		.tryToAttachToContainer(this);
        imageLoader.setImageLoadHandler(new ImageFadeHelper());

		// The avatar loader is created only once per fragment instance and reused if the view is
		// built again. The main image loader is recreated each time.
		if (avatarLoader == null) {
			avatarLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext())
					.tryToAttachToContainer(this);
			avatarLoader.setImageLoadHandler(new AvatarRoundHelper());
		}

        ((TextView)view.findViewById(R.id.tv_title)).setText(R.string.title_goodscomment);
        
        recyclerView = (RecyclerView)view.findViewById(R.id.list_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CommentAdapter(this);
        recyclerView.setAdapter(adapter);
        
        // This screen has no right-side action, so that button is hidden.
        view.findViewById(R.id.ll_right).setVisibility(View.GONE);
        view.findViewById(R.id.ll_back).setOnClickListener(new CommentListBackClickListener(this));
        
    	setupRefresh();
		loadFirstPage();
	}
	
	@Override
	protected void loadData() {
		loadFirstPage();
	}
	
	void appendComments(RGoodsCommentlist data) {
		
		// lastLoadedIndex is 0 only after loadFirstPage, so a first-page answer replaces the old
		// list instead of adding to it. For example, a refresh after 25 comments clears all 25
		// before page 1 arrives.
		if(lastLoadedIndex == 0) {
			commentList.clear();
		}
		
		if(data != null && data.data != null) {
			commentList.addAll(data.data);
			pageIndex += data.data.size();
			// For example, 25 comments arrive as pages of 10, 10 and 5. After the 5, pageIndex is
			// 25 and allLoaded is true, so syncLoadIndex sends no more requests.
			if(data.data.size() < 10) {
				allLoaded = true;
			}
		}
		
		// The list is redrawn even when no data came back.
		adapter.notifyDataSetChanged();
	}
	
}
