/*
 * Fills the shared empty-state layout for the cart with the cart icon and the empty-cart text. It
 * also prepares the action button's label and click listener, but leaves the button hidden.
 */
package com.sample.ui.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.sample.ui.LoadEmptyViewHolder;

class EmptyCartViewHolder extends LoadEmptyViewHolder {

    final FragmentCart2 cart;

    public EmptyCartViewHolder(FragmentCart2 cart,
                               View emptyView) {
        super(emptyView);
        this.cart = cart;

        ImageView iv = (ImageView) emptyView.findViewById(R.id.img_empty);
        iv.setImageResource(R.drawable.emptyicon_cart);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_empty_content);
        tv.setText(cart.getString(R.string.empty_cart));

        TextView button = (TextView) emptyView.findViewById(R.id.tv_empty_btn);
        // The button is set to GONE before its text and listener are assigned, so it is ready if
        // it is shown later.
        button.setVisibility(View.GONE);
        button.setText(cart.getString(R.string.empty_cart_bt));
        button.setOnClickListener(new EmptyPageClickListener(this, cart));
    }
}
