/*
 * Runs one Alipay payment for a signed order string through the SDK's PayTask. It then posts the
 * raw result string to the order list fragment's handler as a message with what set to 1, so the
 * result is handled on that handler's thread.
 */
package com.sample.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayTask implements Runnable
{
    final FragmentMyOrderlist fragment;
    final String orderInfo;

    AlipayPayTask(FragmentMyOrderlist fragment, String signedOrderInfo)
    {
        this.fragment = fragment;
        orderInfo = signedOrderInfo;
    }

    @Override
    public void run()
    {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(fragment.getContext());
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        fragment.handler.sendMessage(msg);
    }
}
