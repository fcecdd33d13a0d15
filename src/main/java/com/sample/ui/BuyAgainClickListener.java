/*
 * Puts the first goods item of the current order back into the cart with quantity 1 and shows a
 * loading HUD. The order detail fragment's buyAgainCallback handles the server reply.
 */
package com.sample.ui;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;

class BuyAgainClickListener implements View.OnClickListener {
    final OrderActionsHolder holder;

    BuyAgainClickListener(OrderActionsHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only goods_list index 0 is sent, even for multi-item orders; both ids are passed as
        // strings and there is no user or extra parameter.
        ApiManager.getInstance().userOrderApi.addToCart(
                null,
                "" + holder.orderDetail.orderDetail.goods_list.get(0).product_id,
                "" + holder.orderDetail.orderDetail.goods_list.get(0).goods_id, 1, null,
                holder.orderDetail.buyAgainCallback);
        SVProgressHUD.showWithStatus(holder.orderDetail.getContext(), holder.orderDetail.getString(R.string.loading));
    }
}
