/*
 * Listens for WXPAYRSP events carrying a WeChat BaseResp: errCode 0 opens FragmentPaySuccess, -1
 * shows payment failed and -2 shows cancelled. Any other code shows nothing.
 */
package com.sample.ui;

import com.qx.starenjoyplus.R;
import com.tencent.mm.sdk.modelbase.BaseResp;

import app.common.ToastUtil;
import app.obreno.Event;
import app.obreno.EventListener;
import app.obreno.EventType;

class WxPayCallback implements EventListener {
	final FragmentMyOrderDetail fragment;
	WxPayCallback(FragmentMyOrderDetail fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onEvent(Event evt) {
		if (evt.getType() == EventType.WXPAYRSP) {
			BaseResp responsed = (BaseResp)(evt.getPayload());
			// 支付成功或失败
			if (responsed.errCode == 0) {
				fragment.getContext().pushFragmentToBackStack(FragmentPaySuccess.class, fragment.orderNo);
			}
			else if (responsed.errCode == -1) {
				ToastUtil.showRes(R.string.pay_failed);
			}
			else if (responsed.errCode == -2) {
				ToastUtil.showRes(R.string.pay_canceled);
			}

			// After any WeChat result the new-order title is switched off once and the order
			// detail is reloaded.
			if (fragment.orderInfo.isNewOrder && fragment.orderNo != null) {
				fragment.orderInfo.isNewOrder = false;
				fragment.updateTitle();
			}
			fragment.loadOrderDetail();
		}
	}

}
