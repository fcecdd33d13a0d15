package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

// 取消分享
class PromotionShareDismissCallback implements ConfirmCallback
{
	final PromotionShareClickListener holder;
	
	PromotionShareDismissCallback(final PromotionShareClickListener promotionShareClickListener)
	{
		holder = promotionShareClickListener;
	}
	
	@Override
	public void onConfirm() {
		holder.detail.popup.dismiss();
	}
}
