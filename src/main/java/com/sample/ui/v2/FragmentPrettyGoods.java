/*
 * Hosts the article category tabs. onViewCreated keeps the pager and the tab indicator in fields,
 * wires the two search buttons and the tab factory, shows a progress HUD and asks getHome with
 * homeCallback, which is built with this fragment. Nothing in this class fills categories or home
 * or sets the pager's adapter.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.v2.DArticlecat;
import com.qx.starenjoyplus.datajson.v2.RHome;

import app.obreno.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.views.pager.TabPageIndicator;

public class FragmentPrettyGoods extends CubeFragment {

	List<DArticlecat> categories = new ArrayList<DArticlecat>();
	RHome home;
	ViewPager pager;
	TabPageIndicator tabIndicator;
	ResultCallback homeCallback = new PrettyGoodsCallback(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_prettygoods_tabs, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pager = (ViewPager) view.findViewById(R.id.pager);
		tabIndicator = (TabPageIndicator) view.findViewById(R.id.indicator);
		tabIndicator.setViewHolderCreator(new TabViewFactory(this));
		view.findViewById(R.id.ll_search).setOnClickListener(new SearchSingleClickListener(this));
		view.findViewById(R.id.prettygoods_menu).setOnClickListener(new SearchClickListener(this));
		// Shown before the request starts; this class never hides it.
		SVProgressHUD.show(getContext());
		ApiManager.getInstance().contentApi.getHome(null, homeCallback);
	}
}
