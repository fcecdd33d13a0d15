/*
 * Handles the result of the address-list request. Results that arrive after the fragment is gone,
 * or that carry no data, are dropped. A status other than CACHE_UPDATED_REACHEND shows an error
 * toast. Otherwise the JSON is parsed, and on code 200 it replaces the fragment's address list and
 * refreshes its adapter.
 */
package com.sample.ui;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;
import com.qx.starenjoyplus.datajson.user.Address;

class AddrListCallback implements ResultCallback {
	final FragmentMyAddr addr;

	AddrListCallback(FragmentMyAddr addr) {
		this.addr = addr;
	}

	@Override
	public void onResult(ResultEvent event) {
		if (!addr.isAlive()) {
			return;
		}
		if (null == event || null == event.getExtra()) {
			return;
		}

		// For any status other than CACHE_UPDATED_REACHEND, the extra is treated as error text for
		// the toast.
		if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
			ToastUtil.show(ErrorHelper.getErrorMessage((String) event.getExtra()));
		} else {
			// The raw "default": key is replaced with the AddressItem.DEFAULT_X text before
			// parsing, because a Java field cannot be named default.
			Address address = CommonUtils.fromJson(
					((String) event.getExtra()).replaceAll("\"default\":",
							AddressItem.DEFAULT_X), Address.class);
			if (address == null) {
				return;
			}
			if (address.code == 200) {

				// Clearing and then adding keeps the same list object, which the adapter reads
				// directly as fragment.addressList, so notifying it is enough to show the new
				// items.
				addr.addressList.clear();
				addr.addressList.addAll(address.data);
				addr.adapter.notifyDataSetChanged();
			} else {
				ToastUtil.show(address.message);
			}
		}
	}
}
