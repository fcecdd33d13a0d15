/*
 * Pairs a cart item with its selection flag and is stored as a cart row's view tag; every new tag
 * starts unselected.
 */
package com.sample.ui.v2;

import com.qx.starenjoyplus.datajson.publicuse.CartItem;

class CartItemTag {
    final FragmentCart2 cart;

    CartItemTag(FragmentCart2 cart, CartItem item){
        this.cart = cart;
        this.item = item;
        this.checked = false;
    }

    CartItem item;
    /**
     * Kept on the tag instead of the view so the selection survives row recycling and rebinding.
     */
    boolean checked;
}
