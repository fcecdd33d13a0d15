/*
 * Turns a payment-parameter reply into a payment object for FragmentMyOrderDetail. It logs an
 * analytics event, parses WeChat or Alipay fields depending on payType, and passes a code-200
 * result to handlePayment.
 */
package com.sample.ui;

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

class OrderPaymentCallback implements ResultCallback{
	final FragmentMyOrderDetail fragment;
	OrderPaymentCallback(FragmentMyOrderDetail fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ResultEvent result) {
		if (!fragment.isAlive() || result == null || result.getExtra() == null)
			return;
		OrderPayment payment = null;
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			String errCode = (String)result.getExtra();
			ToastUtil.show(ErrorHelper.getErrorMessage(errCode));
		}
		else {
			// 统计
			MobclickAgent.onEvent(ThisApplication.appContext, "order_pay");
			
			String paymentJson = (String)result.getExtra();
			// payType 2 is parsed as OrderWeixinPayment after the "package": key is renamed to
			// OrderWeixinPayment.PACKAGE_X, since package is a Java keyword and cannot name a
			// field. Every other payType is parsed as OrderAliPayment.
			if (fragment.payType == 2) {
				paymentJson = paymentJson.replaceAll("\"package\":", OrderWeixinPayment.PACKAGE_X);
				payment = CommonUtils.fromJson(paymentJson, OrderWeixinPayment.class);
			}
			else
				payment = CommonUtils.fromJson(paymentJson, OrderAliPayment.class);
			if (payment != null) {
				if (payment.code == 200) {
					fragment.handlePayment(payment);
				}
				else {
					ToastUtil.show(payment.message);
				}
			}
			else
				ToastUtil.show(ErrorHelper.getErrorMessage(paymentJson));
		}
	}

}
