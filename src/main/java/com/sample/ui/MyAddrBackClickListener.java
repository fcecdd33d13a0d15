/*
 * Click handler that passes a tap on the address list's back control to the host's back handling.
 */
package com.sample.ui;

import android.view.View;

class MyAddrBackClickListener implements View.OnClickListener {
	final FragmentMyAddr addr;

	MyAddrBackClickListener(FragmentMyAddr addr) {
		this.addr = addr;
	}

	@Override
	public void onClick(View v) {
		addr.getContext().onBackPressed();
	}
}
