/*
 * Delete button handler for a cart row. It logs an analytics event, asks the server to remove the
 * row's goods and product pair, and shows a progress HUD; the response goes to the cart's
 * deleteCallback.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.umeng.analytics.MobclickAgent;

class CartDeleteListener implements View.OnClickListener {

	final CartItemViewHolder	holder;
	final FragmentCart cart;
	final View rowView;
	CartDeleteListener(CartItemViewHolder holder,FragmentCart cart,View rowView) {
		this.holder = holder;
		this.cart = cart;
		this.rowView = rowView;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(ThisApplication.appContext, "shoppingcart_click_delete");
		// The entry is read from the row's tag at click time rather than when the listener is
		// built.
		CartEntry entry = (CartEntry) rowView.getTag();
		ApiManager.getInstance().userOrderApi
				.deleteCartItem(entry.item.goods_id + "",
						entry.item.product_id + "",
						null, holder.cart.deleteCallback);
		com.bigkoo.svprogresshud.SVProgressHUD.show(
				 holder.cart.getContext());
	}

}
