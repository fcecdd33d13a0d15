/*
 * Supplies the image pages for the goods detail slider banner. The controller sets the list of
 * image URLs, and each page loads one image with the controller's loader and shows a mark for
 * sold-out or promotion state, read from the fragment's goods detail. With two or more images the
 * count is Integer.MAX_VALUE and positions wrap through getPositionForIndicator.
 */
package com.sample.ui.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.views.banner.BannerAdapter;

import java.util.List;

class GoodsBannerAdapter extends BannerAdapter {
	final GoodsBannerController owner;

	GoodsBannerAdapter(GoodsBannerController owner)
	{
		this.owner = owner;
	}
	
	
	private List<String> images;
	
	public void setImages(List<String> items) {
		images = items;
	}

	public String getImage(int position) {
		// Maps a raw page position to an image through the modulo in getPositionForIndicator, and
		// returns null when no list is set.
		return images == null ? null : images.get(getPositionForIndicator(position));
	}

	@Override
	public int getPositionForIndicator(int position) {
		if (images == null || images.size() == 0) {
			return 0;
		}
		// For example, with 3 images, position 1501 gives 1501 % 3 = 2, the third image.
		return position % images.size();
	}

	@Override
	public int getCount() {
		// a single image does not loop
		return images == null ? 0 : images.size() <= 1 ? images.size() :Integer.MAX_VALUE;
	}

	@Override
	public View getView(LayoutInflater inflater, int position) {
		View rowView = inflater.inflate(R.layout.slider_banner_item_3, null);
		String item = getImage(position);

		CubeImageView image = (CubeImageView) rowView.findViewById(R.id.banner_item_image);
		image.setAdjustViewBounds(false);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.loadImage(owner.imageLoader, item);
		ImageView ivMark = (ImageView) rowView.findViewById(R.id.iv_mark);
		// Stock of 0 or less shows the sold-out mark. Otherwise a mark appears only when both
		// promotion times are set, with the drawable chosen by PriceFormatter.isFlashSale; with no
		// promotion the mark is hidden.
		if (owner.fragment.goodsDetail.data.store_nums <= 0) {
			ivMark.setImageResource(R.drawable.oval_sellout);
		}else {
			if (owner.fragment.goodsDetail.data.promotion_start_time != null
					&& owner.fragment.goodsDetail.data.promotion_end_time != null) {
				if (PriceFormatter.isFlashSale()) {
					ivMark.setImageResource(R.drawable.oval_flush_perference);
				}else {
					ivMark.setImageResource(R.drawable.oval_rush2purchase);
				}
			}else {
				// Each call inflates a fresh row, so hiding the mark here cannot carry over to
				// another page.
				ivMark.setVisibility(View.GONE);
			}
		}
		// The tag holds the image URL shown on this page.
		rowView.setTag(item);
		return rowView;
	}
}
