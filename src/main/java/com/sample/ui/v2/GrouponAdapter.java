/*
 * Builds the pages of a group-purchase slider banner. The controller sets the DGroupon list, and
 * each page shows one groupon's image, name, keywords, discount and normal prices, and an
 * exhausted mark. Clicks go to the controller's shared listener. Any non-null list reports
 * Integer.MAX_VALUE pages, and positions wrap through getPositionForIndicator.
 */
package com.sample.ui.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DGroupon;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.views.banner.BannerAdapter;

import java.util.List;

class GrouponAdapter extends BannerAdapter {
	final GrouponBannerController owner;

	GrouponAdapter(GrouponBannerController owner)
	{
		this.owner = owner;
	}
	private List<DGroupon> grouponList;
	
	public void setGroupons(List<DGroupon> items) {
		grouponList = items;
	}

	public DGroupon getGroupon(int position) {
		// Resolves a raw page index to a groupon with the modulo below, and returns null when no
		// list is set.
		return grouponList == null ? null : grouponList.get(getPositionForIndicator(position));
	}

	@Override
	public int getPositionForIndicator(int position) {
		if (grouponList == null || grouponList.size() == 0) {
			return 0;
		}
		// For example, 5 groupons and position 52 give 52 % 5 = 2.
		return position % grouponList.size();
	}

	@Override
	public int getCount() {
		// Any non-null list reports Integer.MAX_VALUE, even one with a single item, so a single
		// groupon still loops.
		return grouponList == null ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public View getView(LayoutInflater inflater, int position) {
		View rowView = inflater.inflate(R.layout.fragment_prettygoods_group_purchase, null);
		DGroupon item = getGroupon(position);

		CubeImageView image = (CubeImageView) rowView.findViewById(R.id.item_image);
		image.loadImage(owner.imageLoader, item.img);
		// The tag holds the DGroupon, which GrouponClickListener reads back to open the detail.
		rowView.setTag(item);
		rowView.setOnClickListener(owner.clickListener);
		TextView tvName = (TextView) rowView.findViewById(R.id.tv_name);
		TextView tvDesc = (TextView) rowView.findViewById(R.id.tv_desc);
		TextView tvPriceGroupon = (TextView) rowView.findViewById(R.id.tv_price_goupon);
		TextView tvPriceNormal = (TextView) rowView.findViewById(R.id.tv_price_normal);
		tvName.setText(item.name);
		tvDesc.setText(item.keywords);
		// Each price is the money prefix string resource followed by PriceFormatter's output for
		// the float value, so discount_price and sell_price must be non-null.
		tvPriceGroupon.setText(owner.fragment.getActivity().getString(R.string.money_pefix)+PriceFormatter.format(item.discount_price.floatValue()));
		tvPriceNormal.setText(owner.fragment.getActivity().getString(R.string.money_pefix)+PriceFormatter.format(item.sell_price.floatValue()));
		
		// A null or non-positive store_nums shows the exhausted mark; for example, 0 makes it
		// visible.
		if (item.store_nums != null && item.store_nums >0) {
			rowView.findViewById(R.id.img_exhausted).setVisibility(View.GONE);
		}else {
			rowView.findViewById(R.id.img_exhausted).setVisibility(View.VISIBLE);
		}
		return rowView;
	}
}
