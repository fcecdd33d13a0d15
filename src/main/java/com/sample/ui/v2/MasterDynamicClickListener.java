/*
 * Whole-row click listener for dynamic items on the master homepage. It keeps the holder and
 * fragment, but its onClick body is empty.
 */
package com.sample.ui.v2;

import android.view.View;

class MasterDynamicClickListener implements View.OnClickListener {
	// class members
	final MasterDynamicHolder holder;
	final FragmentMasterHomepage homepage;

	// ---------------------------------------------

	MasterDynamicClickListener(MasterDynamicHolder holder,
			FragmentMasterHomepage homepage) {
		this.holder = holder;
		this.homepage = homepage;
	}

	@Override
	public void onClick(View view) {
	}
}
