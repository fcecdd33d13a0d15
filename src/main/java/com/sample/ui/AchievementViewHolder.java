/*
 * Keeps the name and time text views of one achievement list row, plus the owning fragment, so an
 * adapter can fill a recycled row without looking the views up again.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class AchievementViewHolder extends RecyclerView.ViewHolder {
	final FragmentAchivement fragment;

	TextView time;
	TextView name;

	public AchievementViewHolder(FragmentAchivement fragment, View itemView) {
		super(itemView);
		this.fragment = fragment;
		this.name = (TextView) itemView.findViewById(R.id.tv_name);
		this.time = (TextView) itemView.findViewById(R.id.tv_time);
	}
}
