/*
 * Plus button handler for a cart row. It raises the quantity by one within the stock and purchase
 * limits, updates the global cart badge count, and sends the new quantity to the server without a
 * callback.
 */
package com.sample.ui;

import android.view.View;

import app.common.ToastUtil;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.umeng.analytics.MobclickAgent;

class CartIncreaseListener implements View.OnClickListener {

	final CartItemViewHolder	holder;
	final FragmentCart cart;
	final View rowView;
	CartIncreaseListener(CartItemViewHolder holder,FragmentCart cart,View rowView) {
		this.holder = holder;
		this.cart = cart;
		this.rowView = rowView;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(ThisApplication.appContext, "shoppingcart_click_goods_number");
		CartEntry entry = (CartEntry) rowView.getTag();
		// Rows with stock zero or less ignore the click entirely.
		if (entry.item.store_nums > 0) {
			// Both limits are strict. With stock 5 and max_buy 3, num 2 becomes 3, and the next
			// click shows the limit toast. A max_buy of zero or less leaves stock as the only cap.
			if (entry.item.num < entry.item.store_nums && (entry.item.max_buy <= 0 || entry.item.num < entry.item.max_buy)) {
				entry.item.num += 1;
				FragmentMainpage.addCartCount(1);
				// The local quantity and badge change before the request, and the request's result
				// is not handled here.
				ApiManager.getInstance().userOrderApi
						.updateCartItem(entry.item.promotion_id != null ? "" + entry.item.promotion_id : "",
								entry.item.product_id + "", entry.item.goods_id + "",
								entry.item.num, null, null);
				
			} else {
				ToastUtil.showRes(R.string.max_buy_num);
			}
			holder.numText.setText(entry.item.num + "");
			// Only selected rows count toward the total, so an unselected row skips the recompute.
			if (entry.selected) {
				 holder.cart.refreshTotal();
			}
		}
	}

}
