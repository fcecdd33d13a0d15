/*
 * Shows the user's coupons, paged from the server ten at a time as the list asks for more. When
 * opened with a CouponSelection, it shows that selection's coupons and loads nothing. loadNextPage
 * sends the request, and onCouponsLoaded appends the page, advances offset and decides whether the
 * end is reached.
 */
package com.sample.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.CouponItem;
import com.qx.starenjoyplus.datajson.user.Coupon;

import in.srain.cube.app.CubeFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyCoupon extends CubeFragment {

	List<CouponItem> couponItems = new ArrayList<CouponItem>();
	CouponSelection couponSelection;
	boolean isEnd = false;
	RecyclerView listView;
	CouponAdapter adapter;
	int offset = 0;
	/**
	 * Offset of the last request sent. loadNextPage skips when this equals offset, so one offset
	 * is never requested twice.
	 */
	int lastOffset = -1;
	ResultCallback couponCallback = new CouponListCallback(this);

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		if (data instanceof CouponSelection) {
			couponSelection = (CouponSelection) data;
			couponItems = couponSelection.coupons;
			// Marks the list complete so that loadNextPage never fetches in selection mode.
			isEnd = true;
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mycoupon, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.mine_coupon);
		view.findViewById(R.id.ll_back).setOnClickListener(new CouponBackClickListener(this));
		((TextView) view.findViewById(R.id.tv_righttext)).setText(R.string.usecouponrule);
		view.findViewById(R.id.ll_right).setOnClickListener(new CouponRuleClickListener(this));
		listView = (RecyclerView) view.findViewById(R.id.list_item);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		listView.setAdapter(adapter = new CouponAdapter(this));
		loadNextPage();
	}

	void loadNextPage() {
		if (isEnd || lastOffset == offset)
			return;
		lastOffset = offset;
		// The page number is offset / 10 + 1 with a page size of 10, so offset 20 asks for page 3.
		ApiManager.getInstance().apiClient.getCoupons(String.valueOf(offset / 10 + 1), "10", null, couponCallback);
		com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(getContext(), getString(R.string.loading));
	}

	void onCouponsLoaded(Coupon coupon) {
		if (coupon.data != null) {
			couponItems.addAll(coupon.data);
			offset += coupon.data.size();
		}
		// A null page or one with fewer than 10 items ends paging. A page of 7 items stops it,
		// while a page of exactly 10 allows one more request.
		isEnd = coupon.data == null || coupon.data.size() < 10;
		adapter.notifyDataSetChanged();
	}
}
