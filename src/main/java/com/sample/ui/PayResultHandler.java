/*
 * Handles Alipay results that PayRunnable posts as what 1, on the looper of the thread that built
 * this handler. It toasts success, pending or failure and opens FragmentPaySuccess on success. For
 * every result it clears the new-order flag once and reloads the order detail.
 */
package com.sample.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.qx.starenjoyplus.R;
import com.sample.ui.help.codec.AlipayResult;

import app.common.ToastUtil;

class PayResultHandler extends Handler {
	final FragmentMyOrderDetail fragment;
	PayResultHandler(FragmentMyOrderDetail fragment) {
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			AlipayResult alipayResult = new AlipayResult((String) msg.obj);
			alipayResult.getResult();
			String resultStatus = alipayResult.getResultStatus();
			// resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				ToastUtil.showRes(R.string.pay_succeeded);
				fragment.getContext().pushFragmentToBackStack(FragmentPaySuccess.class, fragment.orderNo);
			} else {
				// “8000”代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					ToastUtil.showRes(R.string.pay_checkingresult);
				} else {
					// 其他值视为支付失败
					ToastUtil.showRes(R.string.pay_failed);
				}
			}

			// This runs whatever the status, so a failed or pending payment still refreshes the
			// order state shown.
			if (fragment.orderInfo.isNewOrder && fragment.orderNo != null) {
				fragment.orderInfo.isNewOrder = false;
				fragment.updateTitle();
			}
			fragment.loadOrderDetail();
			break;
		case 2:
			boolean succ = (Boolean) msg.obj;
			if (succ)
				;
			break;
		default:
			break;
		}
	}

};
