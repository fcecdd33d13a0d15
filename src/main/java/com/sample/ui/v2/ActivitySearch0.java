/*
 * Hosts the search screen by inflating the main page layout and pushing the search fragment onto
 * the back stack with no parameter.
 */
package com.sample.ui.v2;

import android.os.Bundle;

import com.qx.starenjoyplus.R;
import com.sample.ui.ActivityBase;

public class ActivitySearch0 extends ActivityBase
{	
	@Override
	protected int getFragmentContainerId() {
		return R.id.id_fragment;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main_page);
		pushFragmentToBackStack(FragmentSearch0.class, null);
		
	}
	
}
