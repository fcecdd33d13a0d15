/*
 * Handles the create-order reply: after hiding the spinner it toasts failures. On success it
 * starts payment when payAmount is positive; for a zero amount it treats the order as paid and
 * shows FragmentPaySuccess.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.CreateOrder;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class CreateOrderCallback implements ResultCallback{
	final FragmentMyOrderDetail fragment;
	CreateOrderCallback(FragmentMyOrderDetail fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResult(ResultEvent result) {
		if (!fragment.isAlive() || result == null || result.getExtra() == null)
			return;
		SVProgressHUD.dismiss(fragment.getContext());
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			String errCode = (String)result.getExtra();
			ToastUtil.show(ErrorHelper.getErrorMessage(errCode));
		}
		else {
			String createOrderJson = (String)result.getExtra();
			fragment.createOrder = CommonUtils.fromJson(createOrderJson, CreateOrder.class);
			if (fragment.createOrder != null) {
				if (fragment.createOrder.code != 200) {
					ToastUtil.show(fragment.createOrder.message);
				}
				else if (fragment.createOrder.data != null
						&& fragment.createOrder.data.order_no != null) {
					// A positive amount goes straight to submitPayment; orderNo is not taken from
					// this reply on that path.
					if (fragment.payAmount > 0) {
						fragment.submitPayment();
					}
					else {
						// The new order number is saved before the success page opens, since that
						// page receives it. The title leaves new-order mode once, and then the
						// order detail is reloaded.
						fragment.orderNo = fragment.createOrder.data.order_no;
						fragment.getContext().pushFragmentToBackStack(FragmentPaySuccess.class, fragment.orderNo);
						if (fragment.orderInfo.isNewOrder && fragment.orderNo != null) {
							fragment.orderInfo.isNewOrder = false;
							fragment.updateTitle();
						}
						fragment.loadOrderDetail();
					}
				}
			}
		}

	}
}
