/*
 * Pairs a CartItem with its row's selection flag, which starts unselected, and the owning cart
 * fragment.
 */
package com.sample.ui;

import com.qx.starenjoyplus.datajson.publicuse.CartItem;

class CartEntry {
	
	final FragmentCart cart;
	CartItem item;
	boolean selected;
	
	CartEntry(FragmentCart cart, CartItem item) {
		this.cart = cart;
		this.item = item;
		this.selected = false;
	}
}
