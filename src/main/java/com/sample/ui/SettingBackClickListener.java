/*
 * Click handler that calls onBackPressed on the settings fragment's context, the same as pressing
 * the back key.
 */
package com.sample.ui;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
	final FragmentSetting fragment;
	SettingBackClickListener(FragmentSetting fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.getContext().onBackPressed();
	}
}
