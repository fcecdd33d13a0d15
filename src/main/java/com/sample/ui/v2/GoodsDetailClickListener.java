/*
 * Opens the goods detail page for a cart row when the row is tapped.
 */
package com.sample.ui.v2;

import android.view.View;

class GoodsDetailClickListener implements View.OnClickListener {

    final CartGoodsHolder holder;
    final FragmentCart2 cart;
    final View view;

    GoodsDetailClickListener(CartGoodsHolder holder, FragmentCart2 cart, View view){
        this.holder = holder;
        this.cart = cart;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CartItemTag tag = (CartItemTag)view.getTag();
        // Pushes the goods detail fragment onto the back stack with the row's CartItem as its
        // argument.
        holder.cart.getContext().pushFragmentToBackStack(FragmentGoodsDetail2.class, tag.item);
    }
}
