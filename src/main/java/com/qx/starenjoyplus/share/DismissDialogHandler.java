package com.qx.starenjoyplus.share;

import android.os.Handler;
import android.os.Message;

/**
 * A message handler that removes managed dialog 17 from the activity most recently stored on
 * ShareManager.
 */
class DismissDialogHandler extends Handler {
	final ShareManager shareManager;

	DismissDialogHandler(ShareManager shareManager) {
		this.shareManager = shareManager;
	}

	@Override
	public void handleMessage(Message msg) {
		shareManager.activity.removeDialog(17);
	}
}
