/*
 * Holds the cart list's header row; it keeps a reference to the cart but binds no data.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class CartTopViewHolder extends RecyclerView.ViewHolder {

	final FragmentCart cart;
	public CartTopViewHolder(FragmentCart cart, View itemView) {
		super(itemView);
		this.cart = cart;
	}
	
}
