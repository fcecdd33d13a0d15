/*
 * Handles the result of saving user info. It ignores late or empty results, and shows an error
 * toast unless the status is CACHE_UPDATED_REACHEND. Otherwise it parses the reply, sets the
 * fragment's changed flag on code 200, and shows the server message either way.
 */
package com.sample.ui;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

class ModifyInfoResultCallback implements ResultCallback {
	final FragmentModifyInfo info;

	ModifyInfoResultCallback(FragmentModifyInfo info) {
		this.info = info;
	}

	@Override
	public void onResult(ResultEvent event) {
		if (!info.isAlive()) {
			return;
		}
		if (null == event || null == event.getExtra()) {
			return;
		}

		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
		} else {
			RspBase rspBase = CommonUtils.fromJson((String) event.getExtra(), RspBase.class);
			// A reply that does not parse is dropped with no toast.
			if(rspBase == null) {
				return;
			}
			if (rspBase.code == 200) {
				info.changed = true;
				ToastUtil.show(rspBase.message);
			} else {
				ToastUtil.show(rspBase.message);
			}
		}
	}
}
