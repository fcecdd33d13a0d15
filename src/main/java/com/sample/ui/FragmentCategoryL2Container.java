/*
 * Builds a tabbed category browser: a pager of category pages under a tab indicator, with the tab
 * list made of a leading "all" entry (id 0) followed by the entries of the static categoryList.
 * The view opens on the tab whose id equals the static selectedCategoryId. Callers set both
 * statics before the view is created. The pager adapter, tab view-holder creator and back listener
 * are each handed this fragment.
 */
package com.sample.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.CategoryItem;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.views.pager.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentCategoryL2Container extends CubeFragment
{
	/**
	 * Rebuilt on every onViewCreated; index 0 always holds the "all" entry.
	 */
	List<CategoryItem> tabItems;

	public static List<CategoryItem> categoryList;
	public static int selectedCategoryId;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		return inflater.inflate(R.layout.activity_goodscategory_tabs, null);
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		tabItems = new ArrayList<CategoryItem> ();
		CategoryItem allItem = new CategoryItem();
		allItem.category_id = 0;
		allItem.category_name = getResources().getString(R.string.all);
		tabItems.add(allItem);
		// A null categoryList leaves the "all" tab as the only one.
		if (categoryList != null)
			tabItems.addAll(categoryList);

        CategoryFragmentPagerAdapter pagerAdapter = new CategoryFragmentPagerAdapter(this, getContext().getSupportFragmentManager());
        
        ViewPager viewPage = (ViewPager)view.findViewById(R.id.pager);  
        viewPage.setAdapter(pagerAdapter);
               
        TabPageIndicator indicator = (TabPageIndicator)view.findViewById(R.id.indicator);
        indicator.setViewHolderCreator(new CategoryPagerAdapter(this));
        
        // Example: categoryList ids [5, 9] give tabs [0, 5, 9]; selectedCategoryId 9 selects index
        // 2, and an id not in the list keeps index 0.
        int selectIndex = 0;
        for (int i = 0 ; i < tabItems.size() ; i++)
        {
        	if (selectedCategoryId == tabItems.get(i).category_id)
        	{
        		selectIndex = i;
        		break;
        	}
        }
        indicator.setViewPager(viewPage, selectIndex);

        view.findViewById(R.id.ll_back).setOnClickListener(new CategoryBackClickListener(this));
	}
	
}
