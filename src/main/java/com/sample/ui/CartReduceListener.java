package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.umeng.analytics.MobclickAgent;

class CartReduceListener implements View.OnClickListener {

	final CartItemViewHolder	holder;
	final FragmentCart cart;
	final View rowView;
	CartReduceListener(CartItemViewHolder holder,FragmentCart cart,View rowView) {
		this.holder = holder;
		this.cart = cart;
		this.rowView = rowView;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(ThisApplication.appContext, "shoppingcart_click_goods_number");
		CartEntry e = (CartEntry) rowView.getTag();
		if (e.item.store_nums > 0) {
			if (e.item.num > 1) {
				e.item.num -= 1;
				FragmentMainpage.addCartCount(-1);
				ApiManager.getInstance().userOrderApi
						.updateCartItem(e.item.promotion_id != null ? "" + e.item.promotion_id : "",
								e.item.product_id + "", e.item.goods_id + "",
								e.item.num, null, null);
				
			}
			holder.numText.setText(e.item.num + "");
			if (e.selected) {
				 holder.cart.refreshTotal();
			}
			
		}
	}

}
