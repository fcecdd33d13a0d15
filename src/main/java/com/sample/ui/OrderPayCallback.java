/*
 * Turns the reply to a pay request into a payment object for FragmentMyOrderlist. A final status
 * logs an order_pay analytics event. The JSON is then parsed as a WeChat payment when the
 * fragment's payType is 2, and as an Alipay payment for any other payType. A parsed payment with
 * code 200 goes to handlePayment; any other code shows its message.
 */
package com.sample.ui;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.order.OrderAliPayment;
import com.qx.starenjoyplus.datajson.order.OrderPayment;
import com.qx.starenjoyplus.datajson.order.OrderWeixinPayment;
import com.umeng.analytics.MobclickAgent;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.common.CommonUtils;
import app.common.ToastUtil;

/*订单支付回调*/
class OrderPayCallback implements ResultCallback
{
    final FragmentMyOrderlist fragment;
    public OrderPayCallback(FragmentMyOrderlist frag)
    {
        fragment = frag;
    }

    @Override
    public void onResult(ResultEvent event)
    {
        if (!fragment.isAlive() || event == null || event.getExtra() == null)
            return;

        if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND)
            ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
        else
        {
            MobclickAgent.onEvent(ThisApplication.instance, "order_pay");
            String rspString = (String) event.getExtra();
            OrderPayment payment = null;
            if(fragment.payType == 2)
                payment = CommonUtils.fromJson(rspString.replaceAll("\"package\":", OrderWeixinPayment.PACKAGE_X), OrderWeixinPayment.class);
            else
                payment = CommonUtils.fromJson(rspString, OrderAliPayment.class);
            if (payment != null)
            {
                if (payment.code == 200)
                    fragment.handlePayment(payment);
                else
                    ToastUtil.show(payment.message);
            }
        }
    }
}
