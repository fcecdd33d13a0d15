/*
 * Listens for WeChat pay responses among the app events and ignores every other event type. Error
 * code 0 opens the pay-success page for the fragment's orderNo, -1 and -2 show the failure and
 * cancel toasts, and other codes show nothing. The orders are reloaded after every pay response.
 */
package com.sample.ui;

import com.qx.starenjoyplus.R;
import com.tencent.mm.sdk.modelbase.BaseResp;

import app.obreno.Event;
import app.obreno.EventListener;
import app.obreno.EventType;
import app.common.ToastUtil;

class WxPayResultCallback implements EventListener
{
    final FragmentMyOrderlist fragment;
    WxPayResultCallback(FragmentMyOrderlist frag) { fragment = frag; }

    @Override
    public void onEvent(Event event)
    {
        if(event.getType() == EventType.WXPAYRSP)
        {
            BaseResp payResp = (BaseResp)event.getPayload();
            if(payResp.errCode == 0)
                fragment.getContext().pushFragmentToBackStack(FragmentPaySuccess.class,
                        fragment.orderNo);
            else
            if(payResp.errCode == -1)
                ToastUtil.showRes(R.string.pay_failed);
            else
            if(payResp.errCode == -2)
                ToastUtil.showRes(R.string.pay_canceled);

            fragment.reloadOrders();
        }
    }
}
