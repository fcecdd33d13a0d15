/*
 * Reacts to payment responses posted as WXPAYRSP events: errCode 0 opens the pay-success page for
 * the fragment's orderId, -1 toasts a failure and -2 a cancellation. Each such event then reloads
 * the first page of orders, and other event types are ignored.
 */
package com.sample.ui.v2;

import com.qx.starenjoyplus.R;
import com.sample.ui.FragmentPaySuccess;
import com.tencent.mm.sdk.modelbase.BaseResp;
import app.common.ToastUtil;
import app.obreno.Event;
import app.obreno.EventListener;
import app.obreno.EventType;

class WxPayResponseListener implements EventListener {
    final FragmentOrder2List fragment;

    WxPayResponseListener(FragmentOrder2List fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event e) {
        if (e.getType() == EventType.WXPAYRSP) {

            BaseResp resp = (BaseResp) e.getPayload();
            // Any other error code shows no toast but still triggers the reload.
            if (resp.errCode == 0) {

                fragment.getContext().pushFragmentToBackStack(FragmentPaySuccess.class, fragment.orderId);

            } else if (resp.errCode == -1) {
                ToastUtil.showRes(R.string.pay_failed);
            } else if (resp.errCode == -2) {
                ToastUtil.showRes(R.string.pay_canceled);
            }
            fragment.loadFirstPage();
        }
    }
}
