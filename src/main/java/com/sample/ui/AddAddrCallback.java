/*
 * Handles the server reply to an add-address request. An error becomes a toast. A reply with code
 * 200 shows a success toast and closes the new-address fragment, and any other code shows the
 * server's message.
 */
package com.sample.ui;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.user.Login;

import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import app.common.CommonUtils;
import app.common.ToastUtil;

// 添加地址回调
class AddAddrCallback implements ResultCallback {
	
	final FragmentNewAddr addr;
	
	AddAddrCallback(final FragmentNewAddr fragmentNewAddr)
	{
		addr = fragmentNewAddr;
	}

	@Override
	public void onResult(ResultEvent event) {
		// Events that arrive after the fragment is gone, or that carry no payload, are dropped.
		if (addr.isAlive() && event != null && event.getExtra() != null) {
			// Any status other than CACHE_UPDATED_REACHEND counts as failure, and the payload is
			// handed to ErrorHelper as an error string.
			if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND)
			{
				ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
			}
			else
			{
				// 解析数据
				String data = (String) event.getExtra();
				// The reply is parsed with the Login type, but only the RspBase code and message
				// are read; a null parse result shows nothing.
				RspBase response = CommonUtils.fromJson(data,Login.class);
				if (response != null) {
					if (response.code == 200) {
						// 成功
						ToastUtil.showRes(R.string.hint_addaddr_ok);
						
						addr.getContext().popTopFragment(addr);
					} else {
						ToastUtil.show(response.message);
					}
				}
				
			}
		}
	}

}
