/*
 * Wraps the app's login listener. Each outcome goes to ShareManager.listener when one is set, and
 * on success the session bundle is also stored.
 */
package com.qx.starenjoyplus.share;

import android.os.Bundle;

class ForwardingAuthCallback implements ShareCallback {
	final ShareManager manager;

	ForwardingAuthCallback(ShareManager manager) {
		this.manager = manager;
	}

	@Override
	public void onError(String platform, String error) {
		if (manager.listener != null) {
			manager.listener.onError(platform, error);
		}
	}

	@Override
	public void onSuccess(String platform, Bundle data) {
		if (manager.listener != null) {
			manager.listener.onSuccess(platform, data);
		}
		// The bundle is saved after the listener is notified, and it is saved even when there is
		// no listener.
		manager.sessionStore.save(platform, data);
	}

	@Override
	public void onCancel(String platform, Bundle data) {
		if (manager.listener != null) {
			manager.listener.onCancel(platform, data);
		}
	}

}
