/*
 * Shared result handler for cart changes. It reports any failure, then dismisses the progress HUD
 * and reloads the cart from its first page whether the change succeeded or not.
 */
package com.sample.ui;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

class CartActionCallback implements ResultCallback {

	final FragmentCart		cart;
	CartActionCallback(FragmentCart cart) {
		this.cart = cart;
	}

	@Override
	public void onResult(ResultEvent event) {
		if (cart.isAlive() && event != null && event.getExtra() != null) {
			if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
				ToastUtil.show(ErrorHelper
						.getErrorMessage((String) event.getExtra()));
			} else {
				RspBase rsp = CommonUtils.fromJson(
						(String) event.getExtra(), RspBase.class);
				if (rsp != null) {
					// A parsed reply with code 200 shows nothing, and a reply that fails to parse
					// is ignored.
					if (rsp.code != 200) {
						ToastUtil.show(rsp.message);
					}
				}

			}
			// This runs after both branches, so the HUD is closed and the list is reloaded from
			// the server even after a failure.
			com.bigkoo.svprogresshud.SVProgressHUD.dismiss(cart.getContext());
			//刷新
			cart.loadFirstPage();
		}

	}

}
