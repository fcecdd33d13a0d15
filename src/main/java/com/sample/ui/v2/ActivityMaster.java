/*
 * Hosts one screen in the main page layout and pushes the master homepage fragment, passing the
 * launching intent's "master_id" extra, which is 0 when absent.
 */
package com.sample.ui.v2;

import android.content.Intent;
import android.os.Bundle;

import com.qx.starenjoyplus.R;
import com.sample.ui.ActivityBase;

public class ActivityMaster extends ActivityBase
{	
	@Override
	protected int getFragmentContainerId() {
		return R.id.id_fragment;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main_page);

		Intent intent = getIntent();
		int masterId = intent.getIntExtra("master_id", 0);
		pushFragmentToBackStack(FragmentMasterHomepage.class, masterId);
	}

}
