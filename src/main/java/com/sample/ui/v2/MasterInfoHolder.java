/*
 * Top row of the master homepage. It shows the master's avatar, slogan and country, sets the
 * fragment's title and follow text, and holds the dynamic and collection tab buttons. Selecting a
 * tab writes the fragment's tabIndex and restyles both tabs and the list background. The click
 * handler then redraws the whole adapter, because the row count and types depend on tabIndex.
 * Switching to collections also refreshes the fragment when no collections are loaded and more may
 * exist.
 */
package com.sample.ui.v2;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import vv.cc.tt.image.CircleImageView;

/**
 * view holder of the top item
 * 
 */
class MasterInfoHolder extends RecyclerView.ViewHolder implements
		View.OnClickListener {
	private CircleImageView headImage;
	private TextView masterInfo;

	private TextView dynamicTab;
	private TextView collectionTab;

	// ---------------------------------------------

	final FragmentMasterHomepage homepage;

	public MasterInfoHolder(FragmentMasterHomepage homepage, View view) {
		super(view);
		this.homepage = homepage;
		headImage = (CircleImageView) view.findViewById(R.id.img_master_head);
		masterInfo = (TextView) view.findViewById(R.id.tv_master_info);
		dynamicTab = (TextView) view.findViewById(R.id.tv_dynamic);
		collectionTab = (TextView) view.findViewById(R.id.tv_collection);
		dynamicTab.setOnClickListener(this);
		collectionTab.setOnClickListener(this);

		// initialize
		selectTab(homepage.tabIndex);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_dynamic:
			// Tapping the tab that is already selected does nothing.
			if (homepage.tabIndex != 0) {
				selectTab(0);
				homepage.homeAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.tv_collection:
			if (homepage.tabIndex != 1) {
				selectTab(1);
				homepage.homeAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}

	// ------------------------------------------------

	void bind() {
		// Nothing is bound until dynamicData exists. A follow_me of 0 shows the follow text; any
		// other value shows the cancel-follow text.
		if (homepage.dynamicData != null) {
			// set follow text in the right upper corner
			if (homepage.dynamicData.follow_me == 0) {
				homepage.rightText.setText(homepage.getResources().getText(
						R.string.master_follow));
			} else {
				homepage.rightText.setText(homepage.getResources().getText(
						R.string.master_cancle_follow));
			}
			homepage.rightText.setVisibility(View.VISIBLE);

			homepage.titleView.setText(homepage.dynamicData.talent_name);
			headImage.loadImage(homepage.avatarImageManager,
					homepage.dynamicData.head_img);

			// set master info
			if (homepage.dynamicData.slogan == null) {
				// A null slogan is replaced in the shared data by an empty string, so its length
				// can serve as the span start below.
				homepage.dynamicData.slogan = "";
			}
			String info = homepage.dynamicData.slogan
					+ (homepage.dynamicData.country != null ? homepage.dynamicData.country : "");
			SpannableStringBuilder style = new SpannableStringBuilder(info);
			// Colours from the slogan's end to the text's end, so only the country is grey. For
			// example, a 5-character slogan with a 5-character country colours characters 5 to 10.
			style.setSpan(
					new ForegroundColorSpan(homepage.getResources().getColor(
							R.color.font_99)),
					homepage.dynamicData.slogan.length(), style.length(),
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			masterInfo.setText(style);
		}
	}

	private void selectTab(int position) {
		homepage.tabIndex = position;
		if (position == 0) {
			dynamicTab.setTextColor(Color.parseColor("#ffffff"));
			dynamicTab.setBackgroundColor(Color.parseColor("#424242"));
			collectionTab.setTextColor(Color.parseColor("#999999"));
			collectionTab
					.setBackgroundResource(R.drawable.shape_gray_rectangle_frame);
			homepage.recyclerView.setBackgroundColor(homepage.getResources()
					.getColor(R.color.page_bg));
		} else {
			collectionTab.setTextColor(Color.parseColor("#ffffff"));
			collectionTab.setBackgroundColor(Color.parseColor("#424242"));
			dynamicTab.setTextColor(Color.parseColor("#999999"));
			dynamicTab
					.setBackgroundResource(R.drawable.shape_gray_rectangle_frame);
			homepage.recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));

			// load collection data if none is loaded yet
			if (!homepage.noMoreCollections
					&& homepage.collections.size() <= 0) {
				homepage.refresh();
			}
		}
	}
}
