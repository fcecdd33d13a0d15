/*
 * Handles the server reply to an add-to-cart request from the goods detail fragment. It hides the
 * progress HUD and shows failures as a toast. On success it updates the shared cart count, then
 * closes and clears the buy popup.
 */
package com.sample.ui;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class AddCartResponseListener implements ResultCallback{

	final FragmentGoodsDetail fragment;
	
	AddCartResponseListener(FragmentGoodsDetail fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(ResultEvent event) {
		if (!fragment.isAlive())
			return;
		if (event == null || event.getExtra() == null)
			return;
		
		com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());

		// Any status other than CACHE_UPDATED_REACHEND counts as a failure, and in that case the
		// buy popup stays open.
		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
		}
		else
		{
			final String content = (String) event.getExtra();
			
	
			final RspBase rsp = CommonUtils.fromJson(content, RspBase.class);
			if (rsp != null)
			{
				if (rsp.code == 200)
				{
					// The quantity is read from the popup here, before the popup is cleared below.
					FragmentMainpage.addCartCount(fragment.buyPopup.getQuantity());
					fragment.updateCartNum();
					ToastUtil.show(rsp.message);
				}
				else
				{
					ToastUtil.show(rsp.message);
				}
			}
			
			fragment.buyPopup.dismiss();
			fragment.buyPopup = null;
		}
	}

	
}
