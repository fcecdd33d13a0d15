/*
 * Toggles a cart row's selection, stores it on the row's CartItemTag, redraws that row and
 * recalculates the cart totals.
 */
package com.sample.ui.v2;

import android.view.View;

class CheckAllClickListener implements View.OnClickListener {

    final CartGoodsHolder holder;
    final FragmentCart2 cart;
    final View view;

    CheckAllClickListener(CartGoodsHolder holder, FragmentCart2 cart, View view){
        this.holder = holder;
        this.cart = cart;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        holder.checkAllView.setSelected(! holder.checkAllView.isSelected());
        ((CartItemTag)this.view.getTag()).checked =  holder.checkAllView.isSelected();
        holder.cart.adapter.notifyItemChanged(holder.position);
        holder.cart.refreshTotals();
    }
}
