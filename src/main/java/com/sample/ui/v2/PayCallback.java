/*
 * Receives the server's payment order for the chosen pay type. After an order_pay analytics event
 * is logged, the reply is parsed into the Weixin or Alipay payment model and passed to
 * fragment.onPaymentResult on code 200; errors and non-200 messages are toasted.
 */
package com.sample.ui.v2;

import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.order.OrderAliPayment;
import com.qx.starenjoyplus.datajson.order.OrderPayment;
import com.qx.starenjoyplus.datajson.order.OrderWeixinPayment;
import com.umeng.analytics.MobclickAgent;
import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class PayCallback implements ResultCallback {
    final FragmentOrder2List fragment;

    PayCallback(FragmentOrder2List fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(final ResultEvent result) {

        if (!fragment.isAlive() || (result == null) || (result.getExtra() == null)) {
            return;
        }

        if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            // error
            ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
        } else {

            // The event is recorded for every reply with a successful status, before the payload
            // is parsed or its code is checked.
            MobclickAgent.onEvent(ThisApplication.context, "order_pay");


            String json = (String) result.getExtra();

            OrderPayment payment = null;
            // payType 2 selects the Weixin model, and every other value is parsed as an Alipay
            // payment.
            if (fragment.payType == 2) {
                // the "package" key is renamed to match the Weixin payment model's field
                payment = CommonUtils.fromJson(json.replaceAll("\"package\":", OrderWeixinPayment.PACKAGE_X), OrderWeixinPayment.class);
            } else {
                payment = CommonUtils.fromJson(json, OrderAliPayment.class);
            }

            if (payment != null) {
                if (payment.code == 200) {
                    fragment.onPaymentResult(payment);
                } else {
                    ToastUtil.show(payment.message);
                }
            }
        }
    }
}
