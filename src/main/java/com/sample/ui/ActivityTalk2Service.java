package com.sample.ui;

import android.os.Bundle;

import com.qx.starenjoyplus.R;

public class ActivityTalk2Service extends ActivityBase
{
	@Override
	protected int getContainerId() {
		return R.id.id_fragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_page);
		showFragment(FragmentTalk2Service.class, null);
	}

}
