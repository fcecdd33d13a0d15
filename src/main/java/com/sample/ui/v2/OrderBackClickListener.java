/*
 * Back control handler for the order screen. A click calls onBackPressed on the object that
 * FragmentOrder2's getContext() returns.
 */
package com.sample.ui.v2;

import android.view.View;

class OrderBackClickListener implements View.OnClickListener {
	// class members
	final FragmentOrder2 order;

	//---------------------------------------------

	OrderBackClickListener(FragmentOrder2 order) {
		this.order = order;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		order.getContext().onBackPressed();
	}

}
