/*
 * Lists one article category's articles in pages of ten. The category id travels in the arguments
 * under "cat_id". loadData asks for page 1 and loadNextPage for the next page, both through
 * articleCallback, and onArticlesLoaded appends each answer to articles and refreshes
 * PrettyGoodsListAdapter. These three methods share the paging fields.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.DArticlecat;
import com.qx.starenjoyplus.datajson.v2.DAtrical;
import com.qx.starenjoyplus.datajson.v2.RArticleCategory;
import com.sample.ui.RefreshFragment;
import com.sample.ui.help.ImageFadeHelper;

import app.net.NetRequest;
import app.obreno.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FragmentPrettyGoodsList extends RefreshFragment {

	List<DAtrical> articles = new ArrayList<DAtrical>();
	boolean allLoaded = false;
	int offset = 0;
	int lastOffset = -1;
	in.srain.cube.image.ImageLoader imageLoader;
	in.srain.cube.image.ImageLoader goodsImageLoader;
	PrettyGoodsListAdapter adapter;
	ResultCallback articleCallback = new ArticleCategoryCallback(this);
	NetRequest pageRequest; // the last page asked for: an answer to an earlier one is dropped

	public static FragmentPrettyGoodsList newInstance(DArticlecat category) {
		FragmentPrettyGoodsList result = new FragmentPrettyGoodsList();
		Bundle args = new Bundle();
		// Android keeps the arguments when it recreates a fragment, and every request reads the id
		// back from them.
		args.putString("cat_id", category.cat_id);
		result.setArguments(args);
		return result;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_recyclerview, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		imageLoader.setImageLoadHandler(new ImageFadeHelper());
		goodsImageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		goodsImageLoader.setImageLoadHandler(new ImageFadeHelper());
		RecyclerView listView = (RecyclerView) view.findViewById(R.id.rc_list);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		// Kept in a field so onArticlesLoaded can notify it.
		listView.setAdapter(adapter = new PrettyGoodsListAdapter(this));
		setupRefresh();
		loadData();
	}

	@Override
	protected void loadData() {
		offset = 0;
		// A lastOffset of 0 marks the coming answer as page 1, so that answer clears the list
		// first.
		lastOffset = offset;
		allLoaded = false;
		pageRequest = ApiManager.getInstance().contentApi.getArticleCategory(getArguments().getString("cat_id"), "1", "10", null, articleCallback);
	}

	void loadNextPage() {
		if (!allLoaded && lastOffset != offset) {
			lastOffset = offset;
			// Page numbers are 1-based strings: an offset of 30 gives "4".
			pageRequest = ApiManager.getInstance().contentApi.getArticleCategory(getArguments().getString("cat_id"), String.valueOf(offset / 10 + 1), "10", null, articleCallback);
		}
	}

	void onArticlesLoaded(RArticleCategory response) {
		if (lastOffset == 0) {
			articles.clear();
		}
		// When data is null, only the clear can happen: offset stays equal to lastOffset, so
		// loadNextPage asks nothing more until loadData runs again.
		if (response.data != null) {
			articles.addAll(response.data);
			offset += response.data.size();
			if (response.data.size() < 10) {
				allLoaded = true;
			}
		}
		adapter.notifyDataSetChanged();
	}
}
