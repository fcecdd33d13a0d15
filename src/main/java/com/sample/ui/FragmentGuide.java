/*
 * One page of a three-page onboarding guide. newInstance stores the page number in the arguments,
 * and onCreateView inflates the matching layout. Only the third page wires its button, to an enter
 * listener given this fragment.
 */
package com.sample.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;

import in.srain.cube.app.CubeFragment;

public class FragmentGuide extends CubeFragment
{
	View guideView;
	/**
	 * -1 until onCreateView reads the argument.
	 */
	int pageIndex = -1;

	public static FragmentGuide newInstance(int inPageIndex)
	{		
		FragmentGuide fragment = new FragmentGuide();
		
		Bundle args = new Bundle();
		args.putInt("pageIndex", inPageIndex);
		fragment.setArguments(args);
		
		return fragment;
	}
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		pageIndex = getArguments().getInt("pageIndex");
		// Any index other than 1 to 3 leaves guideView unchanged, which is null on first creation,
		// and that is returned.
		switch(pageIndex)
		{
			case 1:
			{
				guideView = inflater.inflate(R.layout.fragment_guide_1, null);
	        	break;
			}
			case 2:
			{
				guideView = inflater.inflate(R.layout.fragment_guide_2, null);
	        	break;
			}
			case 3:
			{
				guideView = inflater.inflate(R.layout.fragment_guide_3, null);
				// Only the last page has the button that leaves the guide.
				guideView.findViewById(R.id.use_immediately).setOnClickListener(new GuideEnterClickListener(this));
	        	break;
			}
		}
		
		return guideView;
	}
	
}
