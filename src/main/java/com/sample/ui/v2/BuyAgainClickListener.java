/*
 * Handles the buy-again button on an order row: it adds the row's product and goods to the cart
 * with quantity 1 and shows a loading HUD until fragment.addToCartCallback runs.
 */
package com.sample.ui.v2;

import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

class BuyAgainClickListener implements View.OnClickListener {
    final FragmentOrder2List fragment;

    BuyAgainClickListener(FragmentOrder2List fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 再次购买
        OrderViewHolder holder = (OrderViewHolder) view.getTag();
        // The clicked button is tagged with its view holder, and the holder's itemView tag is read
        // as the row's OrderListItem.
        OrderListItem item = (OrderListItem) holder.itemView.getTag();
        // The ids become strings by concatenation with an empty string.
        ApiManager.getInstance().userOrderApi.addToCart(null, "" + item.product_id, "" + item.goods_id, 1, null, fragment.addToCartCallback);
        SVProgressHUD.showWithStatus(fragment.getContext(), fragment.getString(R.string.loading));
    }
}
