/*
 * Handles the order list reply for FragmentMyOrderlist. It ends the fragment's loading state and
 * closes the HUD before looking at the result, so both end on success and failure alike. A final
 * status with a parsed OrderList of code 200 goes to handleOrderList, and other codes show the
 * server message. Any other status shows an error toast.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.order.OrderList;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.common.CommonUtils;
import app.common.ToastUtil;

/*订单列表类型的信息*/
class OrderListCallback implements ResultCallback
{
    final FragmentMyOrderlist fragment;
    public OrderListCallback(FragmentMyOrderlist frag)
    {
        fragment = frag;
    }

    @Override
    public void onResult(ResultEvent event)
    {
        if (!fragment.isAlive() || event == null || event.getExtra() == null)
            return;

        fragment.finishLoading();
        com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());
        if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND)
            ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
        else
        {
            String rspString = (String) event.getExtra();
            OrderList orderList = CommonUtils.fromJson(rspString, OrderList.class);
            if (orderList != null)
            {
                if (orderList.code == 200)
                    fragment.handleOrderList(orderList);
                else
                    ToastUtil.show(orderList.message);
            }
        }
    }
}
