package com.sample.ui.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.home.H0;
import com.qx.starenjoyplus.datajson.v2.DBanner;
import com.sample.ui.FragmentGoodsDetail;
import com.sample.ui.FragmentHome;
import com.sample.ui.FragmentPromotionDetail;
import com.sample.ui.help.BannerImageHelper;

import java.util.List;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.views.banner.BannerAdapter;
import in.srain.cube.views.banner.SliderBanner;

public class HomeBannerBinder extends BannerAdapter implements View.OnClickListener {
	final SliderBanner banner;
	final FragmentHome home;
	in.srain.cube.image.ImageLoader imageLoader;
	List<H0.Banner> banners;

	public HomeBannerBinder(SliderBanner banner, FragmentHome home) {
		this.banner = banner;
		this.home = home;
		imageLoader = in.srain.cube.image.ImageLoaderFactory.createStableImageLoader(banner.getContext());
		imageLoader.setImageLoadHandler(new BannerImageHelper());
		banner.setAdapter(this);
	}

	public void bind(List<H0.Banner> items) {
		banners = items;
		notifyDataSetChanged();
		banner.setDotNum(items.size());
		banner.setCurrentItem(items.size() * 10);
	}

	@Override
	public int getPositionForIndicator(int position) {
		return banners == null || banners.size() == 0 ? 0 : position % banners.size();
	}

	@Override
	public int getCount() {
		return banners == null || banners.size() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public View getView(LayoutInflater inflater, int position) {
		View rowView = inflater.inflate(R.layout.slider_banner_item_1, null);
		H0.Banner item = banners.get(getPositionForIndicator(position));
		CubeImageView image = (CubeImageView) rowView.findViewById(R.id.banner_item_image);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.loadImage(imageLoader, item.img);
		rowView.setTag(item);
		rowView.setOnClickListener(this);
		return rowView;
	}

	@Override
	public void onClick(View v) {
		H0.Banner item = (H0.Banner) v.getTag();
		if (item.type == 1) {
			home.getContext().pushFragmentToBackStack(FragmentGoodsDetail.class, Integer.valueOf(item.goods_id));
		} else {
			DBanner detail = new DBanner();
			detail.id = String.valueOf(item.id);
			detail.title = item.title;
			home.getContext().pushFragmentToBackStack(FragmentPromotionDetail.class, detail);
		}
	}
}
