/*
 * Calls the Alipay SDK's pay with the order info, then posts the returned result string to the
 * fragment's payHandler as a what-1 message, the case AlipayResultHandler parses.
 */
package com.sample.ui.v2;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayTask implements Runnable {
    final FragmentOrder2List fragment;
    final String orderInfo;

    AlipayTask(FragmentOrder2List fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(fragment.getContext());
        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        fragment.payHandler.sendMessage(msg);
    }
}
