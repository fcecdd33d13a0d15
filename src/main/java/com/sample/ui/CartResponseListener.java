/*
 * Handles a cart request reply for the goods detail fragment, and its only visible effect is a
 * toast. After the liveness and payload checks it hides the progress HUD. It then shows either the
 * decoded error for a failed status, or the server message of any parsed reply, whatever its code.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class CartResponseListener implements ResultCallback {

	final FragmentGoodsDetail fragment;
	CartResponseListener(FragmentGoodsDetail fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(ResultEvent event) {
		if (!fragment.isAlive())
			return;
		if (event == null || event.getExtra() == null)
			return;
		
		com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());

		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
		}
		else
		{
			final String content = (String) event.getExtra();
			final RspBase rsp = CommonUtils.fromJson(content, RspBase.class);
			if (rsp != null)
			{
				ToastUtil.show(rsp.message);
			}
		}
	}

	
}
