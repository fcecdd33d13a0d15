/*
 * Confirming the share popup dismisses the pay-success page's popup, reached through the listener
 * that built it.
 */
package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

// 消失
class PaySuccessShareDismissCallback implements ConfirmCallback
{
	final PaySuccessShareClickListener listener;
	
	PaySuccessShareDismissCallback(final PaySuccessShareClickListener paySuccessShareClickListener)
	{
		listener = paySuccessShareClickListener;
	}
	
	@Override
	public void onConfirm() {
		listener.success.popup.dismiss();
    }
}
