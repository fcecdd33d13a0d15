/*
 * Deletes a cart row's item on the server when its delete button is tapped. It logs an analytics
 * event, sends the item's goods and product ids, routes the response to the cart fragment's
 * checkCallback, and shows a progress indicator.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.ThisApplication;
import com.umeng.analytics.MobclickAgent;

class DeleteClickListener implements View.OnClickListener {

    final CartGoodsHolder holder;
    final FragmentCart2 cart;
    final View view;

    DeleteClickListener(CartGoodsHolder holder, FragmentCart2 cart, View view){
        this.holder = holder;
        this.cart = cart;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        MobclickAgent.onEvent(ThisApplication.instance, "shoppingcart_click_delete");

        // The tag holds the item currently bound to this row, as set by CartAdapter.
        CartItemTag tag = (CartItemTag)view.getTag();
        // Ids are sent as strings built by concatenation; any change to the list happens only
        // through checkCallback.
        ApiManager.getInstance().userOrderApi.deleteCartItem(tag.item.goods_id + "", tag.item.product_id + "", null, holder.cart.checkCallback);
        com.bigkoo.svprogresshud.SVProgressHUD.show(holder.cart.getContext());
    }
}
