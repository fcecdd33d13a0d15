/*
 * Hosts FragmentTalk2Service, reusing the main-page layout and the same id_fragment container, and
 * pushes the fragment once on creation.
 */
package com.sample.ui;

import android.os.Bundle;

import com.qx.starenjoyplus.R;

public class ActivityTalk2Service extends ActivityBase
{
	@Override
	protected int getFragmentContainerId() {
		return R.id.id_fragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_page);
		pushFragmentToBackStack(FragmentTalk2Service.class, null);
	}

}
