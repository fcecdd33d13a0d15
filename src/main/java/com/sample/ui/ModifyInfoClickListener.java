/*
 * Click handler that closes the profile edit screen by popping it with the fragment itself as the
 * result.
 */
package com.sample.ui;

import android.view.View;

class ModifyInfoClickListener implements View.OnClickListener {
	final FragmentModifyInfo info;

	ModifyInfoClickListener(FragmentModifyInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		info.getContext().popTopFragment(info);
	}
}
