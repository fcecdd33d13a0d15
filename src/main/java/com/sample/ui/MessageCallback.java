/*
 * Handles a message-list reply: it ends the fragment's loading state and spinner, and toasts
 * errors. It then replaces fragment.message with the parsed reply and refreshes the list.
 */
package com.sample.ui;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.user.Message;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class MessageCallback implements ResultCallback{
	final FragmentMyMessage fragment;
	MessageCallback(FragmentMyMessage myMessage) {
		fragment = myMessage;
	}

	@Override
	public void onResult(ResultEvent result) {
		if (!fragment.isAlive() || result == null || result.getExtra() == null)
			return;
		fragment.finishLoading();
		SVProgressHUD.dismiss(fragment.getContext());
		if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String)result.getExtra()));
			return;
		}
		String msgJson = (String)result.getExtra();
		fragment.message = CommonUtils.fromJson(msgJson, Message.class);
		if (fragment.message != null) {
			if (fragment.message.code != 200) {
				ToastUtil.show(fragment.message.message);
			}
		}

		// isEnd is set after every successful reply, so the adapter then shows no footer and
		// requests no further page. A failed request returns earlier and leaves isEnd unchanged.
		fragment.isEnd = true;
		fragment.adapter.notifyDataSetChanged();
	}

}
