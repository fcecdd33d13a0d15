/*
 * Lets the user rate an order's goods with stars and text. onEnter keeps the OrderListItem.
 * onViewCreated shows its goods name, sets the bar to ratingValue and passes this fragment to the
 * back, star and save listeners, which reach commentEdit, ratingValue, committed and
 * commentCallback through it. orderItem must be set before the view is built, because goods_name
 * is read there.
 */
package com.sample.ui.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;
import com.sample.ui.v2.widget.RatingBar;

import in.srain.cube.app.CubeFragment;

// 评价订单商品：星级和文字
public class FragmentOrder2Comment extends CubeFragment {
	OrderListItem orderItem;
	EditText commentEdit;
	/**
	 * Starts at five, so all five stars are lit until the user taps one.
	 */
	int ratingValue = 5;
	boolean committed;
	ResultCallback commentCallback = new OrderCommentCallback(this);

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		orderItem = (OrderListItem) data;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order2_comment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.comment);
		view.findViewById(R.id.ll_back).setOnClickListener(new OrderCommentBackListener(this));
		((TextView) view.findViewById(R.id.tv_info1)).setText(orderItem.goods_name);
		commentEdit = (EditText) view.findViewById(R.id.et_comment);
		RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
		// setStar only lights stars; it never calls the listener set on the next line.
		ratingBar.setStar(ratingValue);
		ratingBar.setOnRatingChangedListener(new CommentRatingListener(this));
		view.findViewById(R.id.tv_save).setOnClickListener(new OrderCommentSubmitListener(this));
	}
}
