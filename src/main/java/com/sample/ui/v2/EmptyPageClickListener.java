/*
 * Click listener tied to an empty-cart holder and its cart fragment; its click handler performs no
 * action.
 */
package com.sample.ui.v2;

import android.view.View;

class EmptyPageClickListener implements View.OnClickListener{
    final EmptyCartViewHolder holder;
    final FragmentCart2 cart;

    EmptyPageClickListener(EmptyCartViewHolder holder, FragmentCart2 cart){
        this.holder = holder;
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
    }
}
