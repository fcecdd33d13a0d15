package com.sample.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
	final String payParams;
	final FragmentMyOrderDetail fragment;
	PayRunnable(FragmentMyOrderDetail f, String i) {
		this.fragment = f;
		this.payParams = i;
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
