/*
 * Lowers a cart row's quantity by one when the decrease button is tapped, never below 1. It
 * updates the global cart count and the server, then the quantity text and, for selected rows, the
 * totals. Items with no stock are ignored.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.ThisApplication;
import com.sample.ui.FragmentMainpage;
import com.umeng.analytics.MobclickAgent;

class ReduceClickListener implements View.OnClickListener {

    final CartGoodsHolder holder;
    final FragmentCart2 cart;
    final View view;

    ReduceClickListener(CartGoodsHolder holder, FragmentCart2 cart, View view){
        this.holder = holder;
        this.cart = cart;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(ThisApplication.instance, "shoppingcart_click_goods_number");

        CartItemTag tag = (CartItemTag)view.getTag();
        if (tag.item.store_nums > 0){
            // Quantity never drops below 1; at num 1 nothing changes and no request is sent.
            if (tag.item.num > 1){
                tag.item.num--;
                FragmentMainpage.addCartCount(-1);
                // The request mirrors the increase path: a null promotion id becomes an empty
                // string and no callback is attached.
                ApiManager.getInstance().userOrderApi.updateCartItem(tag.item.promotion_id != null ? "" + tag.item.promotion_id : "", tag.item.product_id + "",
                        tag.item.goods_id + "", tag.item.num, null, null);
            }

            // The text is rewritten even when the count did not change.
            holder.numText.setText("" + tag.item.num);
            if (tag.checked){
                holder.cart.refreshTotals();
            }
        }
    }
}
