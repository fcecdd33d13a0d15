/*
 * Back button on the points page; hands the press to the host's back handling.
 */
package com.sample.ui;

import android.view.View;

// 返回监听
class PointsBackClickListener implements View.OnClickListener {

	final FragmentMyPoints points;
	
	PointsBackClickListener(final FragmentMyPoints fragmentMyPoints) {
		points = fragmentMyPoints;
	}

	@Override
    public void onClick(View v) {
		points.getContext().onBackPressed();
    }
}
