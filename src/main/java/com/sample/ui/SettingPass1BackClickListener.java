/*
 * Click handler that calls onBackPressed on the password settings fragment's context, the same as
 * pressing the back key.
 */
package com.sample.ui;

import android.view.View;

class SettingPass1BackClickListener implements View.OnClickListener {
	final FragmentSettingpass1 fragment;

	SettingPass1BackClickListener(FragmentSettingpass1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}
}
