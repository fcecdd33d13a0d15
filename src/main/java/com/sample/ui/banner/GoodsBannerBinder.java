package com.sample.ui.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.qx.starenjoyplus.R;
import com.sample.ui.FragmentGoodsDetail;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.views.DotView;
import in.srain.cube.views.banner.BannerAdapter;
import in.srain.cube.views.banner.SliderBanner;

import java.util.List;

public class GoodsBannerBinder {
	private ImageAdapter adapter = new ImageAdapter(this);
	in.srain.cube.image.ImageLoader imageLoader;
	private SliderBanner banner;
	private DotView indicator;
	FragmentGoodsDetail detail;

	public GoodsBannerBinder(SliderBanner banner, FragmentGoodsDetail detail) {
		this.indicator = (DotView) banner.findViewById(R.id.slider_banner_indicator);
		this.imageLoader = in.srain.cube.image.ImageLoaderFactory.createStableImageLoader(banner.getContext());
		this.banner = banner;
		this.detail = detail;
		banner.setAdapter(adapter);
	}

	public void bind(List<String> images) {
		adapter.images = images;
		adapter.notifyDataSetChanged();
		banner.setDotNum(images.size());
		banner.setCurrentItem(adapter.getCount() == Integer.MAX_VALUE ? 500 * images.size() : 0);
		if (images.size() <= 1) {
			indicator.setVisibility(View.INVISIBLE);
		}
	}

	static class ImageAdapter extends BannerAdapter {
		final GoodsBannerBinder owner;
		List<String> images;

		ImageAdapter(GoodsBannerBinder owner) {
			this.owner = owner;
		}

		@Override
		public int getPositionForIndicator(int position) {
			if (images == null || images.size() == 0) {
				return 0;
			}
			return position % images.size();
		}

		@Override
		public int getCount() {
			return images == null ? 0 : images.size() <= 1 ? images.size() : Integer.MAX_VALUE;
		}

		@Override
		public View getView(LayoutInflater inflater, int position) {
			View rowView = inflater.inflate(R.layout.slider_banner_item_3, null);
			CubeImageView image = (CubeImageView) rowView.findViewById(R.id.banner_item_image);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.loadImage(owner.imageLoader, images.get(getPositionForIndicator(position)));
			ImageView mark = (ImageView) rowView.findViewById(R.id.iv_mark);
			if (owner.detail.goodsInfo.data.store_nums <= 0) {
				mark.setImageResource(R.drawable.oval_sellout);
			} else {
				mark.setVisibility(View.GONE);
			}
			return rowView;
		}
	}
}
