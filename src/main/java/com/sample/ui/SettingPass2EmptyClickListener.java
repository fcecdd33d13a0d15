/*
 * Click handler with an empty body. Attaching it takes clicks on a view without doing anything.
 */
package com.sample.ui;

import android.view.View;

class SettingPass2EmptyClickListener implements View.OnClickListener {
	final FragmentSettingpass2 fragment;

	SettingPass2EmptyClickListener(FragmentSettingpass2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

	}
}
