/*
 * Activity that inflates the main page layout and at once pushes FragmentCategoryL2Container into
 * the container id returned by getFragmentContainerId.
 */
package com.sample.ui;

import android.os.Bundle;

import com.qx.starenjoyplus.R;

public class ActivityCategoryL2 extends ActivityBase {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_page);
		pushFragmentToBackStack(FragmentCategoryL2Container.class, null);
    }

	@Override
	protected int getFragmentContainerId() {
        return R.id.id_fragment;
    }

}
