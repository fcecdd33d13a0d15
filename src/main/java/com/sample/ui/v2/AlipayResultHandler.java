/*
 * Turns payment results posted by the payment task into feedback for the order list. A message
 * with what 1 carries the raw result string: it is parsed, its status is mapped to a toast, and on
 * success the pay-success page is opened for the fragment's orderId. Every what-1 message ends by
 * reloading the first page of orders.
 */
package com.sample.ui.v2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.qx.starenjoyplus.R;
import com.sample.ui.FragmentPaySuccess;
import com.sample.ui.help.codec.AlipayResult;
import app.common.ToastUtil;

class AlipayResultHandler extends Handler {
    final FragmentOrder2List fragment;

    AlipayResultHandler(FragmentOrder2List fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1: {
                AlipayResult result = new AlipayResult((String) msg.obj);
                result.parse();
                String resultStatus = result.getResultStatus();

                // Status 9000 counts as success and 8000 as still being checked; any other status,
                // including a null one, shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showRes(R.string.pay_succeeded);
                    fragment.getContext().pushFragmentToBackStack(FragmentPaySuccess.class, fragment.orderId);

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtil.showRes(R.string.pay_checkingresult);
                } else {
                    ToastUtil.showRes(R.string.pay_failed);
                }
                fragment.loadFirstPage();
            }
            break;
            case 2: {
                if ((boolean) msg.obj) {
                }
            }
            break;
            default:
                break;
        }
    }
}
