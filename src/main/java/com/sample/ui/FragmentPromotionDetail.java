/*
 * Shows a promotion page. onEnter keeps the DBanner handed in, and onViewCreated builds a goods
 * grid with a banner header and a footer. loadData then requests the banner's details by id
 * through the shared API client. refreshImage draws from bannerDetail, loading its picture into
 * the header and redrawing the grid. Two image loaders are used so that header and grid images get
 * different load handlers.
 */
package com.sample.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.BannerDetail;
import com.qx.starenjoyplus.datajson.v2.DBanner;
import com.sample.ui.help.ImageFadeHelper;
import com.sample.ui.popup.SharePopup;
import app.obreno.ResultCallback;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;
import in.srain.cube.views.GridViewWithHeaderAndFooter;

/**
 * 活动页
 */
public class FragmentPromotionDetail extends RefreshFragment {


	public FragmentPromotionDetail() {

	}

	SharePopup popup;

	View rootView;
	ImageLoader imageLoader;
	ImageLoader headerImageLoader;

	DBanner banner;
	BannerDetail bannerDetail;

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		if (data instanceof DBanner) {
		}
		// Any non-null data that is not a DBanner throws ClassCastException here, and null data
		// leaves banner null.
		banner = (DBanner) data;
	}

	// The layout is inflated in onCreateView instead
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_promotion_detail, null);
	}


	private GridViewWithHeaderAndFooter gridView = null;

	private PromotionGoodsAdapter gridAdapter = null;

	CubeImageView bannerImage;


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rootView = view;
		// Grid images use ImageFadeHelper as their load handler, and the loader is attached to
		// this fragment as its container.
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		imageLoader.setImageLoadHandler(new ImageFadeHelper());

		headerImageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		// A second loader serves only the header banner, so its load handler can differ from the
		// grid's fade.
		headerImageLoader.setImageLoadHandler(new PromotionImageLoadListener(this));

		gridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.grid_view_with_header_and_footer);

		setupRefresh();

		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_promotion_detail_header, null);
		bannerImage = (CubeImageView) headerView.findViewById(R.id.iv_largeview);
		gridView.addHeaderView(headerView);

		gridView.addFooterView(LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_promotion_detail_footer, null));

		// The adapter is built with a reference to this fragment.
		gridAdapter = new PromotionGoodsAdapter(this);

		gridView.setAdapter(gridAdapter);

		((TextView)view.findViewById(R.id.tv_title)).setText(R.string.promotion_detail);
		view.findViewById(R.id.ll_right).setOnClickListener(new PromotionShareClickListener(this));
		view.findViewById(R.id.ll_back).setOnClickListener(new PromotionBackClickListener(this));

		// The first request is sent at the end of setup, once the grid, the adapter and the header
		// image view all exist.
		loadData();
	}

	@Override
	protected void loadData() {
		// This reads banner.id, so onEnter must have stored a non-null DBanner before the view is
		// created. The id is sent as a string, with null as the second argument.
		ApiManager.getInstance().apiClient.getBanner(String.valueOf(banner.id), null, bannerCallback);
	}

	ResultCallback bannerCallback = new PromotionDataCallback(this);

	void refreshImage() {
		// Each link in the chain is checked, so a missing detail, data block or image URL just
		// skips the picture.
		if (bannerDetail != null && bannerDetail.data != null && bannerDetail.data.img != null) {
			bannerImage.loadImage(headerImageLoader, bannerDetail.data.img);
		}
		// The grid is redrawn whether or not an image was loaded.
		gridAdapter.notifyDataSetChanged();
	}

}
