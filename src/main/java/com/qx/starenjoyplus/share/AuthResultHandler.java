/*
 * Takes the QQ bundle that UserInfoThread posts and reports it as a qzone success to
 * ShareManager.authListener, if one is set.
 */
package com.qx.starenjoyplus.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class AuthResultHandler extends Handler {
	final ShareManager manager;

	AuthResultHandler(ShareManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (manager.authListener != null) {
			manager.authListener.onSuccess("qzone", (Bundle) msg.obj);
		} 
	}
}
