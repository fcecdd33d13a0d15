/*
 * Confirm callback that closes the popup held on the detail object, which it reaches through the
 * share click listener.
 */
package com.sample.ui.v2;

import com.sample.ui.popup.ConfirmCallback;

class PopupDismissListener implements ConfirmCallback {
	final ArticleShareClickListener host;
	PopupDismissListener(ArticleShareClickListener host) {
		this.host = host;
	}

	@Override
	public void onConfirm() {
		host.detail.popup.dismiss();
	}	
}
