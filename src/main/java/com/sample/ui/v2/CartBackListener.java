/*
 * Acts as the cart screen's back button by calling onBackPressed on the cart fragment's context.
 */
package com.sample.ui.v2;

import android.view.View;

class CartBackListener implements View.OnClickListener {
	final FragmentCart2 cart;
	CartBackListener(FragmentCart2 cart)
	{
		this.cart = cart;
	}
	
	@Override
	public void onClick(View v) {
		
		cart.getContext().onBackPressed();
	}
}
