/*
 * Handles an order-detail reply: it hides the spinner, shows the error text for failed requests
 * and parses the JSON into OrderDetail. A code-200 result goes to the fragment's handleDetail;
 * otherwise the server message is toasted.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.order.OrderDetail;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class OrderDetailCallback implements ResultCallback{
	final FragmentMyOrderDetail fragment;
	OrderDetailCallback(FragmentMyOrderDetail orderDetail) {
		fragment = orderDetail;
	}

	@Override
	public void onResult(ResultEvent result) {
		if (!fragment.isAlive() || result == null || result.getExtra() == null)
			return;
		SVProgressHUD.dismiss(fragment.getContext());
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String)result.getExtra()));
			// A failed request stops here without parsing, since its extra holds an error code
			// rather than JSON.
			return;
		}
		String detailJson = (String)result.getExtra();
		OrderDetail detail = CommonUtils.fromJson(detailJson, OrderDetail.class);
		if (detail != null) {
			if (detail.code == 200) {
				fragment.handleDetail(detail);
			}
			else {
				ToastUtil.show(detail.message);
			}
		}
	}

}
