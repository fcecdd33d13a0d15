package com.qx.starenjoyplus.share;

import android.os.Handler;
import android.os.Message;

/**
 * A message handler that shows managed dialog 17 on the activity most recently stored on
 * ShareManager.
 */
class ShowDialogHandler extends Handler {
	final ShareManager shareManager;

	ShowDialogHandler(ShareManager shareManager) {
		this.shareManager = shareManager;
	}

	@Override
	public void handleMessage(Message msg) {
		shareManager.activity.showDialog(17);
	}
}
