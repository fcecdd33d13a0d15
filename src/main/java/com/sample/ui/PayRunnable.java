/*
 * Calls Alipay's PayTask.pay, which blocks until the payment flow ends, then posts the raw result
 * string to the fragment's handler as message what 1.
 */
package com.sample.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
	final String payParams;
	final FragmentMyOrderDetail fragment;
	PayRunnable(FragmentMyOrderDetail fragment, String payParams) {
		this.fragment = fragment;
		this.payParams = payParams;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(fragment.getContext());
		String result = alipay.pay(payParams);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		fragment.handler.sendMessage(msg);
	}
}
