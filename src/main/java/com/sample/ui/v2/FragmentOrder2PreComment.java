/*
 * Shows one order item that is waiting for a comment: its picture and goods name, plus back and
 * comment buttons whose listeners get this fragment. onEnter must store the OrderListItem before
 * the view is built, because goods_img and goods_name are read in onViewCreated.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

import in.srain.cube.app.CubeFragment;
import in.srain.cube.image.CubeImageView;

// 待评价订单的商品，点评价进入评价页
public class FragmentOrder2PreComment extends CubeFragment {
	OrderListItem orderItem;

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		// data must be an OrderListItem; any other type throws ClassCastException here.
		orderItem = (OrderListItem) data;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order2_precomment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.comment);
		view.findViewById(R.id.ll_back).setOnClickListener(new BackClickListener4(this));
		((CubeImageView) view.findViewById(R.id.banner_item_image)).loadImage(in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this),
				orderItem.goods_img);
		((TextView) view.findViewById(R.id.tv_info1)).setText(orderItem.goods_name);
		view.findViewById(R.id.btn_comment).setOnClickListener(new CommentClickListener(this));
	}
}
