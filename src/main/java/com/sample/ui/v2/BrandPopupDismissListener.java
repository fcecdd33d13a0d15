/*
 * Confirm callback for the brand share popup: on confirm it dismisses the popup stored on the
 * fragment, which it reaches through the owning BrandPopupListener.
 */
package com.sample.ui.v2;

import com.sample.ui.popup.ConfirmCallback;

class BrandPopupDismissListener implements ConfirmCallback {
	final BrandPopupListener owner;
	BrandPopupDismissListener(BrandPopupListener owner)
	{
		this.owner = owner;
	}
	@Override
	public void onConfirm() {
		owner.detail.popup.dismiss();
	}
}
