/*
 * Adds an order's goods to the cart again. The clicked view's tag gives the OrderViewHolder, whose
 * itemView tag holds the OrderListItem. Its product and goods ids go to addToCart with quantity 1,
 * and the reply goes to the fragment's buyAgainCallback while a loading HUD is shown.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

class BuyAgainClickListener2 implements View.OnClickListener
{
    final FragmentMyOrderlist fragment;

    BuyAgainClickListener2(FragmentMyOrderlist fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        OrderViewHolder holder = (OrderViewHolder)view.getTag();
        final OrderListItem orderItem = (OrderListItem)holder.itemView.getTag();

        ApiManager.getInstance().userOrderApi.addToCart(null, "" + orderItem.product_id,
                "" + orderItem.goods_id, 1, null, fragment.buyAgainCallback);
        com.bigkoo.svprogresshud.SVProgressHUD.showWithStatus(fragment.getContext(),
                fragment.getString(R.string.loading));
    }
}
