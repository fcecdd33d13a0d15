/*
 * Receives payment messages for FragmentMyOrderlist. For what 1 it parses the pay result string
 * and shows a success, pending or failure toast by status code. On success it also opens the
 * pay-success page for the fragment's orderNo, and in every case it reloads the orders.
 */
package com.sample.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.qx.starenjoyplus.R;
import com.sample.ui.help.codec.AlipayResult;

import app.common.ToastUtil;

class AlipayResultHandler extends Handler
{
    final FragmentMyOrderlist fragment;
    AlipayResultHandler(FragmentMyOrderlist fragment) { this.fragment = fragment; }

    @Override
    public void handleMessage(Message msg)
    {
        // Case 1 reads msg.obj as the result String posted by AlipayPayTask, and case 2 reads it
        // as a Boolean.
        switch (msg.what)
        {
            case 1:
            {
                AlipayResult payResult = new AlipayResult((String) msg.obj);
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000"))
                {
                    ToastUtil.showRes(R.string.pay_succeeded);
                    fragment.getContext().pushFragmentToBackStack(FragmentPaySuccess.class,
                            fragment.orderNo);
                }
                else
                if (TextUtils.equals(resultStatus, "8000"))
                    ToastUtil.showRes(R.string.pay_checkingresult);
                else
                    ToastUtil.showRes(R.string.pay_failed);

                fragment.reloadOrders();
                break;
            }
            case 2:
            {
                if ((Boolean)msg.obj)
                {

                }
                break;
            }
            default:
                break;
        }
    }
}
