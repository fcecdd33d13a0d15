/*
 * Binds one entry of the homepage's articles list into a row. The like and comment counts are
 * always set. The goods image, name and description are set only when the entry has goods. The
 * entry is found by the position tag from MasterHomeAdapter, which is already shifted by one for
 * the top row.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.v2.DMasterDynamic;

import in.srain.cube.image.CubeImageView;

class MasterDynamicHolder extends RecyclerView.ViewHolder implements
		View.OnClickListener {
	// class members
	CubeImageView goodsImage;
	TextView goodsTitle;
	TextView goodsInfo;
	TextView likeNumber;
	TextView commentNumber;

	// ---------------------------------------------

	final FragmentMasterHomepage homepage;

	public MasterDynamicHolder(FragmentMasterHomepage homepage, View view) {
		super(view);
		this.homepage = homepage;
		goodsImage = (CubeImageView) view.findViewById(R.id.img_goods);
		goodsTitle = (TextView) view.findViewById(R.id.tv_goods_title);
		goodsInfo = (TextView) view.findViewById(R.id.tv_goods_info);
		likeNumber = (TextView) view.findViewById(R.id.tv_like_number);
		commentNumber = (TextView) view.findViewById(R.id.tv_comment_number);

		// callbacks
		view.setOnClickListener(new MasterDynamicClickListener(this, homepage));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		}
	}

	// ------------------------------------------------

	void bind() {
		// The tag is position - 1, so it indexes articles without any further offset.
		int position = (Integer) itemView.getTag();
		DMasterDynamic.Data dynamic = homepage.articles
				.get(position);

		likeNumber.setText(String.valueOf(dynamic.like_nums));
		commentNumber.setText(String.valueOf(dynamic.comment_nums));

		// When goods is null, the image, title and info views are not touched by this call.
		if (dynamic.goods != null) {
			goodsImage.loadImage(homepage.listImageManager, dynamic.goods.goods_img);
			goodsTitle.setText(dynamic.goods.goods_name);
			goodsInfo.setText(dynamic.goods.goods_content);
		}
	}
}
