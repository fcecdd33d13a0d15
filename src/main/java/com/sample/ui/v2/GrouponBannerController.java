/*
 * Wires a SliderBanner to a GrouponAdapter for group-purchase items. The constructor finds the dot
 * indicator, creates a stable image loader with ImageFadeHelper as its load handler, attaches it
 * to the banner's context and sets the adapter. updateGroupons replaces the list, refreshes it,
 * sets the dot count and moves to a start page.
 */
package com.sample.ui.v2;

import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DGroupon;
import com.sample.ui.help.ImageFadeHelper;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.views.DotView;
import in.srain.cube.views.banner.SliderBanner;

import java.util.List;

public class GrouponBannerController {
	private GrouponAdapter adapter = new GrouponAdapter(this);
	/**
	 * Width divided by 16 and multiplied by 9.6: a 720 px screen gives 432 px.
	 */
	public static final int bannerHeight = (int) (in.srain.cube.util.LocalDisplay.SCREEN_WIDTH_PIXELS * 1.0f / 16.0f * 9.6f);
	/**
	 * One listener instance is shared by every page; it tells groupons apart by the view's tag.
	 */
	View.OnClickListener clickListener = new GrouponClickListener(this);
	
	in.srain.cube.image.ImageLoader imageLoader;
	private SliderBanner banner;
	private DotView indicator;
	CubeFragment fragment; 	
	TextView nameText;
	TextView descText;
	

	public GrouponBannerController(SliderBanner banner, CubeFragment fragment, TextView nameText, TextView descText) {
		this.indicator = (DotView) banner.findViewById(R.id.slider_banner_indicator);
		this.imageLoader = in.srain.cube.image.ImageLoaderFactory.createStableImageLoader(banner.getContext());
		
		this.imageLoader.tryToAttachToContainer(banner.getContext());
		this.imageLoader.setImageLoadHandler(new ImageFadeHelper());
		this.banner = banner;
		this.fragment = fragment;
		this.nameText = nameText;
		this.descText = descText;
		banner.setAdapter(adapter);
	}
	
	public void updateGroupons(List<DGroupon> items) {
		adapter.setGroupons(items);
		adapter.notifyDataSetChanged();
		banner.setDotNum(items.size());
		
			// The start page is 10 times the size, so it maps to the first groupon: 5 items give
			// 50, and 50 % 5 = 0. items must be non-null.
			banner.setCurrentItem(items.size() * 10);
	}
}
