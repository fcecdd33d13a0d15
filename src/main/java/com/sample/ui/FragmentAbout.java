/*
 * Shows the about page: the title, a back control, and the app's version name filled into a
 * localized template.
 */
package com.sample.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.CommonUtils;

import com.qx.starenjoyplus.R;

import in.srain.cube.app.CubeFragment;

public class FragmentAbout extends CubeFragment {

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returns null; the view comes from onCreateView instead.
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_about, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.mine_aboutus);
		view.findViewById(R.id.ll_back).setOnClickListener(new AboutBackClickListener(this));
		((TextView) view.findViewById(R.id.tv_version)).setText(String.format(
				getString(R.string.about_version), CommonUtils.getVersionName(getContext())));
	}
}
