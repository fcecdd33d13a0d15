/*
 * Flips the selected state of the password screen's protocol box, the same as the registration
 * screens do.
 */
package com.sample.ui;

import android.view.View;

class SettingPass2AgreeClickListener implements View.OnClickListener {
	final FragmentSettingpass2 fragment;

	SettingPass2AgreeClickListener(FragmentSettingpass2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.protocolCheck.setSelected(!fragment.protocolCheck.isSelected());
	}
}
