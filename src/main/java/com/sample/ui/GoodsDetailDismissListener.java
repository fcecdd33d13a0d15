/*
 * Confirm callback whose only action is to dismiss the goods detail fragment's share popup.
 */
package com.sample.ui;

import com.sample.ui.popup.ConfirmCallback;

class GoodsDetailDismissListener implements ConfirmCallback {

	final FragmentGoodsDetail fragment;
	GoodsDetailDismissListener(FragmentGoodsDetail fr) {
		
		this.fragment = fr;
	}
	
	@Override
	public void onConfirm() {
		
		fragment.sharePopup.dismiss();
	}
	
}
