/*
 * Connects a goods detail SliderBanner to a GoodsBannerAdapter. The constructor finds the dot
 * indicator, creates an image loader, attaches it to the banner's context and sets the adapter.
 * updateBanners then pushes a new image list and resets the current page and the indicator.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.R;

import in.srain.cube.views.DotView;
import in.srain.cube.views.banner.SliderBanner;

import java.util.List;

public class GoodsBannerController {
	private GoodsBannerAdapter adapter = new GoodsBannerAdapter(this);
	/**
	 * Screen width divided by 16 and multiplied by 9.6: a 1080 px wide screen gives 648 px.
	 */
	public static final int bannerHeight = (int) (in.srain.cube.util.LocalDisplay.SCREEN_WIDTH_PIXELS * 1.0f / 16.0f * 9.6f);
	
	in.srain.cube.image.ImageLoader imageLoader;
	private SliderBanner banner;
	private DotView indicator;
	FragmentGoodsDetail2 fragment; 	
 
	public GoodsBannerController(SliderBanner banner, FragmentGoodsDetail2 fragment) {
		this.indicator = (DotView) banner.findViewById(R.id.slider_banner_indicator);
		this.imageLoader = in.srain.cube.image.ImageLoaderFactory.createStableImageLoader(banner.getContext());
		
		this.imageLoader.tryToAttachToContainer(banner.getContext());
		this.banner = banner;
		this.fragment = fragment;
		banner.setAdapter(adapter);
	}
	
	/**
	 * items must not be null, since its size is read right after the adapter is updated.
	 */
	public void updateBanners(List<String> items) {
		adapter.setImages(items);
		adapter.notifyDataSetChanged();
		banner.setDotNum(items.size());
		// In the looping case the banner starts at 500 times the size, a multiple of it, so the
		// start page maps to the first image: 4 images give 2000, and 2000 % 4 = 0.
		if (adapter.getCount() == Integer.MAX_VALUE)
			banner.setCurrentItem(500 * items.size());
		else
			banner.setCurrentItem(0);
		// The dots are hidden for zero or one image.
		if (items.size() <= 1) {
			indicator.setVisibility(View.INVISIBLE);
		} else {
			indicator.setVisibility(View.VISIBLE);
		}
	}
}
