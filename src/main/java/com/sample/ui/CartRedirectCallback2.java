/*
 * Handles the reply to the one-tap buy request on the order list. After checking that the fragment
 * is alive and the event has a payload, it closes the HUD, and a non-final status becomes an error
 * toast. A parsed RspBase with code 200 shows its message and opens the cart screen, while any
 * other code only shows the message.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;
import com.sample.ui.v2.FragmentCart2;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.common.CommonUtils;
import app.common.ToastUtil;

/*一键购买回调*/
class CartRedirectCallback2 implements ResultCallback
{
    final FragmentMyOrderlist fragment;
    CartRedirectCallback2(FragmentMyOrderlist fragment)
    {
        this.fragment = fragment;
    }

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
            // A reply that fails to parse leaves nothing on screen except that the HUD has been
            // closed.
            if (rsp != null)
            {
                if (rsp.code == 200)
                {
                    ToastUtil.show(rsp.message);
                    fragment.getContext().pushFragmentToBackStack(FragmentCart2.class, true);
                }
                else
                    ToastUtil.show(rsp.message);
            }
        }
    }
}
