/*
 * Shows the user's point total and a list of point entries, with a title-bar link to the points
 * rules. onViewCreated builds the views and requests the points once through pointsCallback.
 * refreshPoints then writes the total into the header and redraws the adapter, which is given this
 * fragment.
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
import com.qx.starenjoyplus.datajson.user.Point;

import in.srain.cube.app.CubeFragment;

public class FragmentMyPoints extends CubeFragment {

	Point point;
	TextView pointsText;
	PointsAdapter adapter;
	ResultCallback pointsCallback = new PointsLoadCallback(this);

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mypoints, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.mine_points);
		view.findViewById(R.id.ll_back).setOnClickListener(new PointsBackClickListener(this));
		((TextView) view.findViewById(R.id.tv_righttext)).setText(R.string.points_rule);
		view.findViewById(R.id.ll_right).setOnClickListener(new PointsRuleClickListener(this));
		pointsText = (TextView) view.findViewById(R.id.tv_points);
		RecyclerView listView = (RecyclerView) view.findViewById(R.id.list_item);
		listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		listView.setAdapter(adapter = new PointsAdapter(this));
		// The request is made once each time the view is created, and its result arrives through
		// pointsCallback.
		ApiManager.getInstance().apiClient.getPoints(null, pointsCallback);
	}

	void refreshPoints() {
		// Needs point and its data to be non-null, so it can only run after a load has filled
		// them.
		pointsText.setText(String.valueOf(point.data.point));
		adapter.notifyDataSetChanged();
	}
}
