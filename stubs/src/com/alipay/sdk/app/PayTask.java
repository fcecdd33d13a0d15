/* Stand-in for the Alipay SDK's PayTask: answers unpaid (6001, cancelled) unless a test's own payNextWith call made it pay. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static String nextStatus;

	public PayTask(Activity activity) {
	}

	public static synchronized void payNextWith(String resultStatus) {
		nextStatus = resultStatus;
	}

	/**
	 * No payment screen is shown and no server is contacted.
	 */
	public String pay(String orderInfo) {
		String status;
		synchronized (PayTask.class) {
			status = nextStatus;
			nextStatus = null;
		}
		if (status == null) {
			return "resultStatus={6001};memo={用户取消};result={}";
		}
		return "resultStatus={" + status + "};memo={};result={" + orderInfo + "}";
	}
}
