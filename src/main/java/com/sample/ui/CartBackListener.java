/*
 * Back button handler for the cart screen that passes the click to the host activity's back
 * handling.
 */
package com.sample.ui;

import android.view.View;

class CartBackListener implements View.OnClickListener {

	final FragmentCart	cart;
	CartBackListener(FragmentCart cart) {
		this.cart = cart;
	}

	@Override
	public void onClick(View v) {
		cart.getContext().onBackPressed();
	}

}
