/*
 * Holds the four text views of a points history row, which PointsAdapter fills: an increase
 * column, a consumption column, a description and a time.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

// 积分条目
class PointViewHolder extends RecyclerView.ViewHolder {
	TextView increasedText;
	TextView consumedText;
	TextView introText;
	TextView timeText;

	final FragmentMyPoints points;

	public PointViewHolder(final FragmentMyPoints fragmentMyPoints, View view) {
		super(view);
		points = fragmentMyPoints;
		increasedText = (TextView) view.findViewById(R.id.tv_increased);
		consumedText = (TextView) view.findViewById(R.id.tv_consumed);
		introText = (TextView) view.findViewById(R.id.tv_intro);
		timeText = (TextView) view.findViewById(R.id.tv_time);
	}
}
