/*
 * Builds a two-tab search screen whose pages live in a NonScrollViewPager; that pager ignores
 * swipes unless told otherwise. onViewCreated creates the tab titles in display order, category
 * first and brand second. It then attaches a SearchPagerAdapter and a tab factory sized by the
 * screen width, and wires the back and search-box clicks. The indicator is bound to the pager only
 * after the adapter and its holder creator are in place, starting on tab 0.
 */
package com.sample.ui.v2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.views.pager.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearch0 extends CubeFragment {

    /**
     * Index 0 is the category tab and index 1 is the brand tab, in the order they are added below.
     */
    List<TabItem> tabs;
    NonScrollViewPager pager;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_search0_tabs, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get screen metrics
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;

        tabs = new ArrayList<TabItem>();
        TabItem category = new TabItem();
        category.title = getResources().getString(R.string.searching_category);
        tabs.add(category);

        TabItem brand = new TabItem();
        brand.title = getResources().getString(R.string.searching_brand);
        tabs.add(brand);

        pager = (NonScrollViewPager) view.findViewById(R.id.pager);
        // Uses the fragment manager of getContext(), not this fragment's child fragment manager.
        SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(this, getContext()
                .getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.indicator);
        // Given the full screen width in pixels so that the tab factory can size its tab views.
        indicator.setViewHolderCreator(new SearchTabFactory(this, screenWidth));

        view.findViewById(R.id.back).setOnClickListener(new SearchBackClickListener(this));

        // The adapter and the view holder creator must be set before this call; page 0 is selected
        // first.
        indicator.setViewPager(pager, 0);
        view.findViewById(R.id.ll_search).setOnClickListener(new SearchTabClickListener(this));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from onCreateView; this required override returns null.
        return null;
    }
}
