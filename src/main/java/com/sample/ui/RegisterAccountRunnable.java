/*
 * Registers the current user on the chat server and then logs in. If registration fails with
 * -1015, the username is recorded as created in PrefsStore and login still goes ahead. Every other
 * error, including -1001 and -1021, is only logged and no login is attempted.
 */
package com.sample.ui;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

import app.common.AppSession;
import app.common.PrefsStore;
import app.log.Logger;

class RegisterAccountRunnable implements Runnable {
	final FragmentTalk2Service fragment;

	RegisterAccountRunnable(FragmentTalk2Service service) {
		this.fragment = service;
	}

	// 注册账号
	@Override
	public void run() {
		try {
			EMChatManager.getInstance().createAccountOnServer(
					AppSession.getInstance().getUserInfo().username, "PASSWORD_PLACEHOLDER");
			// 先登录到聊天服务器
			fragment.loginChatServer();
		} catch (EaseMobException e) {
			int errorCode = e.getErrorCode();
			if (errorCode == -1001) {
				Logger.debug("网络异常，请检查网络！");
			} else if (errorCode == -1015) {
				PrefsStore.getInstance().setCreatedAccount(
						AppSession.getInstance().getUserInfo().username);
				Logger.debug("用户已存在！");
				fragment.loginChatServer();
			} else if (errorCode == -1021) {
				Logger.debug("注册失败，无权限！");
			} else {
				Logger.debug("注册失败: " + e.getMessage());
			}
		}
	}
}
