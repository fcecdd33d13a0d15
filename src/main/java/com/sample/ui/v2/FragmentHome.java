/*
 * Hosts three pages in a ViewPager under a three-tab header, plus a drop-down panel that chooses
 * between two sort modes. Tab state lives in currentTab and in two parallel arrays of labels and
 * indicator lines, which selectTab keeps in step. Picking a sort option writes its sort type into
 * each tab fragment that is present and reloads it. reloadData reapplies the first tab's current
 * sort type in the same way.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.app.CubeFragment;

/**
 * home page
 *
 */
public class FragmentHome extends CubeFragment implements View.OnClickListener {

	private TextView[] tabLabels;
	private TextView allMasterTab;
	private View optionList;
	private TextView followMasterTab;
	private View optionParent;
	
	/**
	 * Same order as tabLabels: index i is the line under label i, and currentTab indexes both
	 * arrays.
	 */
	private View[] tabIndicators;
	private ViewPager viewPager;
	/**
	 * Starts at 0 and, being a field, survives a rebuilt view, so onViewCreated colours the header
	 * from it.
	 */
	private int currentTab;
	
	/**
	 * Assigned from outside onViewCreated, so each may be null; applySortMode and reloadData skip
	 * the null ones.
	 */
	FragmentHomeNewest tabFragment1, tabFragment2, tabFragment3;
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_v2, null);
	}

	
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		((ImageView)view.findViewById(R.id.img_add)).setImageResource(R.drawable.icon_list);
		view.findViewById(R.id.ll_add).setOnClickListener(this);
		view.findViewById(R.id.ll_add).setVisibility(View.GONE);
		view.findViewById(R.id.ll_back).setVisibility(View.GONE);
		this.viewPager = (ViewPager)view.findViewById(R.id.vp);
		this.viewPager.setAdapter(new HomePagerAdapter(this, getContext().getSupportFragmentManager()));
		this.viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
		// Page 0 is selected without animation.
		this.viewPager.setCurrentItem(0, false);
		
		tabLabels = new TextView[]{(TextView)view.findViewById(R.id.tv_item1), 
				(TextView)view.findViewById(R.id.tv_item2), (TextView)view.findViewById(R.id.tv_item3)};
		tabIndicators = new View[]{view.findViewById(R.id.line1), view.findViewById(R.id.line2), view.findViewById(R.id.line3)};
		
		// Highlights the current tab with the darker colour and its visible line, and greys out
		// the others.
		for (int i = 0; i < tabLabels.length; i++)
		{
			if (currentTab != i)
			{
				tabLabels[i].setTextColor(getResources().getColor(R.color.font_99));
				tabIndicators[i].setVisibility(View.INVISIBLE);
			}
			else
			{
				tabLabels[i].setTextColor(getResources().getColor(R.color.font_33));
				tabIndicators[i].setVisibility(View.VISIBLE);
			}
		}
		view.findViewById(R.id.ll_item1).setOnClickListener(this);
		view.findViewById(R.id.ll_item2).setOnClickListener(this);
		view.findViewById(R.id.ll_item3).setOnClickListener(this);
		
		allMasterTab = (TextView) view.findViewById(R.id.tv_all_master);
		followMasterTab = (TextView) view.findViewById(R.id.tv_follow_master);
		optionList = view.findViewById(R.id.ll_option_list);
		optionParent = view.findViewById(R.id.ll_option_parent);
		allMasterTab.setOnClickListener(this);
		followMasterTab.setOnClickListener(this);
		optionParent.setOnClickListener(this);
		// The sort mode starts as all masters, which matches the default sortType of 0 in
		// FragmentHomeNewest.
		allMasterTab.setSelected(true);
		
	}
	
	
	public void refreshData()
	{
		
	}
	
	public void refreshHome()
	{
		reloadData();
	}
	
	public void reloadData()
	{
		// Reuses the first tab's sort type for every tab, which reloads each of them; if there is
		// no first tab, nothing happens.
		if (tabFragment1 != null)
			applySortMode(tabFragment1.sortType);
	}
	
	void selectTab(int pos)
	{
		// The old tab must be cleared before currentTab changes, because updating currentTab first
		// would clear the new tab instead; pos must be 0 to 2.
		tabLabels[currentTab].setTextColor(getResources().getColor(R.color.font_99));
		tabIndicators[currentTab].setVisibility(View.INVISIBLE);
		tabLabels[pos].setTextColor(getResources().getColor(R.color.font_33));
		tabIndicators[pos].setVisibility(View.VISIBLE);
		this.viewPager.setCurrentItem(pos, false);
		currentTab = pos;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_item1:
			// Tapping the tab that is already current does nothing.
			if (currentTab != 0)
				selectTab(0);
			break;
		case R.id.ll_item2:
			if (currentTab != 1)
				selectTab(1);
			break;
		case R.id.ll_item3:
			if (currentTab != 2)
				selectTab(2);
			break;
		case R.id.ll_option_parent:
			optionParent.setVisibility(View.GONE);
			break;
		case R.id.tv_all_master:
			// Only a change of choice reloads: the other option is deselected (v is still
			// unselected here, so false is passed), this one is selected, and sort mode 0 is
			// applied. The panel closes either way.
			if (!v.isSelected()) {
				followMasterTab.setSelected(v.isSelected());
				v.setSelected(!v.isSelected());
				applySortMode(0);
			}
			optionParent.setVisibility(View.GONE);
			break;
		case R.id.tv_follow_master:
			if (!v.isSelected()) {
				allMasterTab.setSelected(v.isSelected());
				v.setSelected(!v.isSelected());
				// Same steps as the all-masters option, but applying sort mode 1.
				applySortMode(1);
			}
			optionParent.setVisibility(View.GONE);
			break;
		case R.id.ll_add:
			if( optionParent.getVisibility() == View.VISIBLE){
				optionParent.setVisibility(View.GONE);
			}else{
				optionParent.setVisibility(View.VISIBLE);
				// Opening slides the list down from one pixel above over 200 ms; closing has no
				// animation.
				Animation animation = new TranslateAnimation(0,0,-1,0);
				animation.setDuration(200);
				optionList.startAnimation(animation);
			}
			break;
		}
	}
	
	private void applySortMode(int sortType)
	{
		// Each present tab gets the new sort type and reloads from its first page.
		if (tabFragment1 != null)
		{
			tabFragment1.sortType = sortType;
			tabFragment1.reload();
		}
		if (tabFragment2 != null)
		{
			tabFragment2.sortType = sortType;
			tabFragment2.reload();
		}
		if (tabFragment3 != null)
		{
			tabFragment3.sortType = sortType;
			tabFragment3.reload();
		}
	}
}
