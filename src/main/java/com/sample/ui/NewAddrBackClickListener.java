/*
 * Back button on the new-address form; hands the press to the host's back handling.
 */
package com.sample.ui;

import android.view.View;

// 返回
class NewAddrBackClickListener implements View.OnClickListener {
	
	final FragmentNewAddr addr;
	NewAddrBackClickListener(final FragmentNewAddr fragmentNewAddr){
		addr = fragmentNewAddr;
	}

	@Override
	public void onClick(View v) {
		addr.getContext().onBackPressed();
	}

}
