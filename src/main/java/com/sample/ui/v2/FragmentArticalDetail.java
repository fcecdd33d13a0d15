/*
 * Shows an article's detail page as a two-column grid with pull-to-refresh. onEnter must run
 * before the view is built, because it stores the Integer article id that loadFirstPage sends to
 * the content API; a null param throws when it is unboxed. onViewCreated creates two image loaders
 * with different display helpers, wires the title bar buttons, sets up the grid and adapter, and
 * then loads the article. A refresh calls loadData, which reloads the article the same way.
 * Responses come back through one callback object that holds this fragment.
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
import com.qx.starenjoyplus.datajson.v2.RArtcialDetail;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.ImageDisplayHelper;
import com.sample.ui.help.ImageFadeHelper;
import com.sample.ui.popup.SharePopup;

import app.obreno.ResultCallback;

public class FragmentArticalDetail extends RefreshFragment
{
	View rootView;
	int articleId;
	SharePopup popup;
	/**
	 * Used for the cover image, shown through the display helper.
	 */
	in.srain.cube.image.ImageLoader coverLoader;
	/**
	 * Used for the detail images, which fade in.
	 */
	in.srain.cube.image.ImageLoader detailLoader;
	RArtcialDetail detail;
	
    private RecyclerView recyclerView = null;
	ArticleDetailAdapter adapter = null;
    GridLayoutManager gridLayoutManager;
    
	int pageIndex = 0; //共计已加载的个数
	int lastLoadedIndex = -1; //最后一次加载的页号
	boolean allLoaded = false; //是否加载完毕，不可再加载
	ResultCallback callback = new ArticleDetailCallback(this);
    
	@Override
	public void onEnter(Object param) {
		super.onEnter(param);
		articleId = (Integer) param;
	}
	
    /**
     * Restarts paging so that lastLoadedIndex equals pageIndex, which keeps syncLoadIndex idle
     * until pageIndex moves. It then requests the whole article by id, without a page number.
     */
    void loadFirstPage() {
    	pageIndex = 0;
    	lastLoadedIndex = pageIndex;
    	allLoaded = false;
    	ApiManager.getInstance().contentApi.getArticle(articleId, null, callback);
    }
    
	/**
	 * Only records a changed index while more can be loaded, and sends no request here. For
	 * example, with pageIndex 10 and lastLoadedIndex 0, lastLoadedIndex becomes 10; a second call
	 * changes nothing.
	 */
	void syncLoadIndex() {
		if(!allLoaded && lastLoadedIndex != pageIndex) {
			lastLoadedIndex = pageIndex;
		}
	}
	

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Returns null because onCreateView below inflates the layout itself.
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_v2_artical_detail, null);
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
        	
        ((TextView)view.findViewById(R.id.tv_title)).setText(R.string.goodstopic);
        view.findViewById(R.id.ll_back).setOnClickListener(new DetailBackClickListener(this));
        view.findViewById(R.id.ll_right).setOnClickListener(new ArticleShareClickListener(this));
        
        recyclerView = (RecyclerView)view.findViewById(R.id.list_item);
        
        // Two columns; the span lookup decides which items take the full width.
        recyclerView.setLayoutManager(gridLayoutManager = new GridLayoutManager(getContext(), 2));
        gridLayoutManager.setSpanSizeLookup(new ArticleSpanSizeLookup(this));

        adapter = new ArticleDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        // Setting a listener again replaces the DetailBackClickListener set earlier, so only this
        // one handles back taps.
        view.findViewById(R.id.ll_back).setOnClickListener(new ArticleDetailBackListener(this));
        
    	// Refresh is set up before the first request is sent.
    	setupRefresh();
    	loadFirstPage();
	}

	@Override
	protected void loadData() {
		loadFirstPage();
	}
}
