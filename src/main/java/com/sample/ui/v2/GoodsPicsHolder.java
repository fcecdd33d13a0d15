/*
 * Holder for the picture-intro row of goods detail. A click on the fold bar goes to
 * PicsFoldClickListener, which flips the fragment's picsFolded flag and rebinds this row.
 * updateFoldState then shows or hides the picture area. On the first unfold, the image URLs are
 * fetched and PicsLoadCallback fills pictureUrls and pictureViews; later rebinds reuse both.
 */
package com.sample.ui.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

class GoodsPicsHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
	/**
	 * PicsLoadCallback creates one view per URL; the array stays null until the first successful
	 * load.
	 */
	CubeImageView[] pictureViews;
	TextView foldText;
	ImageView foldIcon;
	View unfoldedLayout;
	/**
	 * PicsLoadCallback appends to this list; nothing here clears it.
	 */
	List<String> pictureUrls = new ArrayList<String>(); // 图片数量和内容
	final FragmentGoodsDetail2 detail;

	/** Constructor */
	public GoodsPicsHolder(final FragmentGoodsDetail2 detail, View view) {
		super(view);
		this.detail = detail;

		foldText = (TextView) view.findViewById(R.id.tv_picsfold);
		foldIcon = (ImageView) view.findViewById(R.id.iv_pics_fold);
		unfoldedLayout = view.findViewById(R.id.ll_unfolded);

		// The listener gets the root view so it can read the position tag set in
		// GoodsDetailAdapter.onBindViewHolder.
		view.findViewById(R.id.ll_picsfold).setOnClickListener(
				new PicsFoldClickListener(this, detail, view));
	}

	/**
	 * update the fold/unfold state
	 */
	void updateFoldState() {
		// picsFolded lives on the fragment, so the fold state survives holder recycling.
		if (!detail.picsFolded) {// 图文详情
			unfoldedLayout.setVisibility(View.VISIBLE);
			foldText.setText(R.string.goodsdetail_fold);
			foldIcon.setImageResource(R.drawable.gd_fold);
			// 恢复或者重新加载图片内容
			if (this.pictureViews == null
					|| pictureUrls.size() < this.pictureViews.length) {
				// The fetch runs when no views exist yet or when there are fewer URLs than views.
				// It passes the goods content, and the callback fills this holder.
				ApiManager.getInstance().apiClient
						.getImageFromH5(detail.goodsDetail.data.content,
								null, new PicsLoadCallback(this));
			} else {
				// Cached URLs are reused. Index i matches pictureUrls because the view array was
				// sized from that list.
				for (int i = 0; i < this.pictureViews.length; i++) {
					this.pictureViews[i].loadImage(detail.thumbImageLoader,
							pictureUrls.get(i));
				}
			}
		} else {
			// Folding only hides the area; the loaded URLs and views are kept for the next unfold.
			unfoldedLayout.setVisibility(View.GONE);
			foldText.setText(R.string.goodsdetail_unfold);
			foldIcon.setImageResource(R.drawable.gd_unfold);
		}
	}
}
