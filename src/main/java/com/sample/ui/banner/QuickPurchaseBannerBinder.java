package com.sample.ui.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.home.H0;
import com.sample.ui.FragmentGoodsDetail;
import com.sample.ui.FragmentHome;
import com.sample.ui.help.ImageFadeHelper;

import java.util.List;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.views.banner.BannerAdapter;
import in.srain.cube.views.banner.SliderBanner;

public class QuickPurchaseBannerBinder extends BannerAdapter implements View.OnClickListener {
	final SliderBanner banner;
	final FragmentHome home;
	final TextView titleText;
	final TextView purchaseButton;
	in.srain.cube.image.ImageLoader imageLoader;
	List<H0.Promotion> promotions;

	public QuickPurchaseBannerBinder(SliderBanner banner, FragmentHome home, TextView titleText, TextView purchaseButton) {
		this.banner = banner;
		this.home = home;
		this.titleText = titleText;
		this.purchaseButton = purchaseButton;
		imageLoader = in.srain.cube.image.ImageLoaderFactory.createStableImageLoader(banner.getContext());
		imageLoader.setImageLoadHandler(new ImageFadeHelper());
		banner.setAdapter(this);
	}

	public void bind(List<H0.Promotion> items) {
		promotions = items;
		notifyDataSetChanged();
		banner.setDotNum(items.size());
		banner.setCurrentItem(items.size() * 10);
		titleText.setText(items.get(0).title);
		purchaseButton.setTag(items.get(0));
		purchaseButton.setOnClickListener(this);
	}

	@Override
	public int getPositionForIndicator(int position) {
		return promotions == null || promotions.size() == 0 ? 0 : position % promotions.size();
	}

	@Override
	public int getCount() {
		return promotions == null ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public View getView(LayoutInflater inflater, int position) {
		View rowView = inflater.inflate(R.layout.fragment_prettygoods_group_purchase, null);
		H0.Promotion item = promotions.get(getPositionForIndicator(position));
		((CubeImageView) rowView.findViewById(R.id.item_image)).loadImage(imageLoader, item.img);
		((TextView) rowView.findViewById(R.id.tv_name)).setText(item.name);
		((TextView) rowView.findViewById(R.id.tv_desc)).setText(item.keywords);
		String prefix = inflater.getContext().getString(R.string.money_pefix);
		((TextView) rowView.findViewById(R.id.tv_price_goupon)).setText(prefix + PriceFormatter.format(item.discount_price));
		((TextView) rowView.findViewById(R.id.tv_price_normal)).setText(prefix + PriceFormatter.format(item.sell_price));
		rowView.findViewById(R.id.img_exhausted).setVisibility(item.store_nums > 0 ? View.GONE : View.VISIBLE);
		rowView.setTag(item);
		rowView.setOnClickListener(this);
		return rowView;
	}

	@Override
	public void onClick(View v) {
		home.getContext().pushFragmentToBackStack(FragmentGoodsDetail.class, v.getTag());
	}
}
