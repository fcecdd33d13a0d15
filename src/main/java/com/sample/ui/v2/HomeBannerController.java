/*
 * Binds the home SliderBanner to a HomeBannerAdapter. The constructor finds the dot indicator,
 * creates a stable image loader with ImageDisplayHelper as its load handler, attaches it to the
 * banner's context, then sets the adapter. setBanners pushes a new list, refreshes it, sets the
 * dots and jumps to a start page.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DBanner;
import com.sample.ui.help.ImageDisplayHelper;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.views.DotView;
import in.srain.cube.views.banner.SliderBanner;

import java.util.List;

public class HomeBannerController {
	private HomeBannerAdapter adapter = new HomeBannerAdapter(this);
	/**
	 * Width divided by 16 and multiplied by 9.6: a 1440 px screen gives 864 px.
	 */
	public static final int bannerHeight = (int) (in.srain.cube.util.LocalDisplay.SCREEN_WIDTH_PIXELS * 1.0f / 16.0f * 9.6f);
	/**
	 * A single listener is shared by every banner page.
	 */
	View.OnClickListener clickListener = new HomeBannerClickListener(this);
	
	in.srain.cube.image.ImageLoader imageLoader;
	private SliderBanner banner;
	private DotView indicator;
	CubeFragment fragment; 	

	public HomeBannerController(SliderBanner banner, CubeFragment fragment) {
		this.indicator = (DotView) banner.findViewById(R.id.slider_banner_indicator);
		this.imageLoader = in.srain.cube.image.ImageLoaderFactory.createStableImageLoader(banner.getContext());
		this.imageLoader.setImageLoadHandler(new ImageDisplayHelper());
		this.imageLoader.tryToAttachToContainer(banner.getContext());
		this.banner = banner;
		this.fragment = fragment;
		banner.setAdapter(adapter);
	}
	
	public void setBanners(List<DBanner> items) {
		adapter.setBanners(items);
		adapter.notifyDataSetChanged();
		banner.setDotNum(items.size());
		// Ten times the size is a multiple of it, so the start page maps to the first banner: 3
		// banners give 30, and 30 % 3 = 0.
		banner.setCurrentItem(items.size() * 10);
	}
}
