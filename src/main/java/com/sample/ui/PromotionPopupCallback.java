/*
 * Confirm callback for the promotion share popup: it reaches the fragment through the click
 * listener and dismisses that popup.
 */
package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

class PromotionPopupCallback implements ConfirmCallback {
	final PromotionPopupClickListener listener;

	PromotionPopupCallback(PromotionPopupClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onConfirm() {
		listener.fragment.popup.dismiss();
	}
}
