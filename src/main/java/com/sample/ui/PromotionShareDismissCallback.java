/*
 * Confirming the promotion share popup dismisses it, reaching the popup through the listener that
 * created it.
 */
package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

// 取消分享
class PromotionShareDismissCallback implements ConfirmCallback
{
	final PromotionShareClickListener listener;
	
	PromotionShareDismissCallback(final PromotionShareClickListener promotionShareClickListener)
	{
		listener = promotionShareClickListener;
	}
	
	@Override
	public void onConfirm() {
		listener.detail.popup.dismiss();
	}
}
