package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

// 消失
class PaySuccessShareDismissCallback implements ConfirmCallback
{
	final PaySuccessShareClickListener holder;
	
	PaySuccessShareDismissCallback(final PaySuccessShareClickListener paySuccessShareClickListener)
	{
		holder = paySuccessShareClickListener;
	}
	
	@Override
	public void onConfirm() {
		holder.success.popup.dismiss();
    }
}
