/*
 * Handles the cart-list response. It stops the refresh indicator, then passes a parsed Cart with
 * code 200 to FragmentCart.onCartLoaded, or else shows the error message.
 */
package com.sample.ui;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Cart;

class CartLoadCallback implements ResultCallback {

	final FragmentCart	cart;
	CartLoadCallback(FragmentCart cart) {
		this.cart = cart;
	}

	@Override
	public void onResult(ResultEvent event) {
		if (cart.isAlive() && event != null && event.getExtra() != null) {
			// The refresh indicator is stopped before the status is checked, so it also ends on
			// errors.
			cart.refreshComplete();
			if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
				ToastUtil.show(ErrorHelper
						.getErrorMessage((String) event.getExtra()));
			} else {
				Cart cartData = CommonUtils.fromJson(
						(String) event.getExtra(), Cart.class);
				if (cartData != null) {
					if (cartData.code == 200) {
						cart.onCartLoaded(cartData);
					} else {
						ToastUtil.show(cartData.message);
					}
				}

			}
		}
	}

}
