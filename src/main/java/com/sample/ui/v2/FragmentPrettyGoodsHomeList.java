/*
 * Shows the home page content in one vertical RecyclerView. newInstance keeps the RHome and copies
 * its article list. onViewCreated prepares two image loaders that fade images in, then passes this
 * fragment to PrettyGoodsHomeAdapter, which can reach home, articles, both loaders and the
 * handler.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DAtrical;
import com.qx.starenjoyplus.datajson.v2.RHome;
import com.sample.ui.help.ImageFadeHelper;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.app.CubeFragment;

public class FragmentPrettyGoodsHomeList extends CubeFragment {

	RHome home;
	List<DAtrical> articles = new ArrayList<DAtrical>();
	/**
	 * All three positions start at -1, and nothing in this class changes them.
	 */
	int bannerPosition = -1;
	int grouponPosition = -1;
	int firstArticlePosition = -1;
	in.srain.cube.image.ImageLoader imageLoader;
	in.srain.cube.image.ImageLoader goodsImageLoader;
	/**
	 * A Handler built without arguments binds to the looper of the thread that creates the
	 * fragment.
	 */
	Handler handler = new Handler();

	public static FragmentPrettyGoodsHomeList newInstance(RHome home) {
		FragmentPrettyGoodsHomeList result = new FragmentPrettyGoodsHomeList();
		result.home = home;
		// home and home.data must be non-null; a null article list only leaves articles empty.
		if (home.data.article != null) {
			result.articles.addAll(home.data.article);
		}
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
		listView.setAdapter(new PrettyGoodsHomeAdapter(this));
	}
}
