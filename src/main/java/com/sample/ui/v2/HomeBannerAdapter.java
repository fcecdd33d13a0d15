/*
 * Supplies pages for the home slider banner from a list of DBanner items. Each page loads the
 * banner image stretched with FIT_XY, stores the DBanner in the view's tag and uses the
 * controller's shared click listener. A non-empty list reports Integer.MAX_VALUE pages, which wrap
 * through modulo.
 */
package com.sample.ui.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DBanner;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.views.banner.BannerAdapter;

import java.util.List;

class HomeBannerAdapter extends BannerAdapter {
	final HomeBannerController owner;

	HomeBannerAdapter(HomeBannerController owner)
	{
		this.owner = owner;
	}
	private List<DBanner> banners;
	
	public void setBanners(List<DBanner> items) {
		banners = items;
	}

	public DBanner getBanner(int position) {
		// Returns null when no list is set; otherwise the raw position is reduced by
		// getPositionForIndicator.
		return banners == null ? null : banners.get(getPositionForIndicator(position));
	}

	@Override
	public int getPositionForIndicator(int position) {
		if (banners == null || banners.size() == 0) {
			return 0;
		}
		// For example, 3 banners and position 31 give 31 % 3 = 1, the second banner.
		return position % banners.size();
	}

	@Override
	public int getCount() {
		// A null or empty list reports zero pages.
		return banners == null || banners.size() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public View getView(LayoutInflater inflater, int position) {
		View rowView = inflater.inflate(R.layout.slider_banner_item_1, null);
		DBanner item = getBanner(position);

		CubeImageView image = (CubeImageView) rowView.findViewById(R.id.banner_item_image);
		image.setAdjustViewBounds(false);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.loadImage(owner.imageLoader, item.img);
		// HomeBannerClickListener reads this tag to decide where a tap leads.
		rowView.setTag(item);
		rowView.setOnClickListener(owner.clickListener);
		return rowView;
	}
}
