/*
 * Handles the reply to a receipt confirmation on the order list. When the fragment is alive and
 * the event has a payload, it closes the HUD, and a non-final status shows an error toast. A
 * parsed RspBase with code 200 reloads the orders so the list shows the change; any other code
 * shows the server message.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.common.CommonUtils;
import app.common.ToastUtil;

class ReceiptConfirmCallback implements ResultCallback
{
    final FragmentMyOrderlist fragment;
    ReceiptConfirmCallback(FragmentMyOrderlist frag) { fragment = frag; }

    @Override
    public void onResult(ResultEvent event)
    {
        if (!fragment.isAlive() || event == null || event.getExtra() == null)
            return;

        com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());
        if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND)
            ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
        else
        {
            String rspString = (String) event.getExtra();
            RspBase rsp = CommonUtils.fromJson(rspString, RspBase.class);
            if (rsp != null)
            {
                if (rsp.code == 200)
                    fragment.reloadOrders();
                else
                    ToastUtil.show(rsp.message);
            }
        }
    }
}
