/*
 * Click handler that calls onBackPressed on the second password fragment's context, the same as
 * pressing the back key.
 */
package com.sample.ui;

import android.view.View;

class SettingPass2BackClickListener implements View.OnClickListener { 
	final FragmentSettingpass2 fragment;

	SettingPass2BackClickListener(FragmentSettingpass2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}
}
