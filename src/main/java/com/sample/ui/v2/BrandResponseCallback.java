/*
 * Handles the brand list response for FragmentSearch0_2, acting only while the fragment is alive,
 * and stores the parsed result in the fragment's brand field.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RGoodsBrand;

class BrandResponseCallback implements ResultCallback {

    final FragmentSearch0_2 fragment;

    BrandResponseCallback(FragmentSearch0_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (fragment.isAlive()) {
            // An event without a payload returns before finishLoading, so the loading state stays
            // as it was.
            if (event == null || event.getExtra() == null) {
                return;
            }

            fragment.finishLoading();

            // Any status other than CACHE_UPDATED_REACHEND treats the payload as an error string.
            if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                String error = (String) event.getExtra();
                ToastUtil.show(ErrorHelper.getErrorMessage(error));
            } else {
                String result = (String) event.getExtra();
                fragment.brand = CommonUtils.fromJson(result, RGoodsBrand.class);

                // Code 200 refreshes the adapter, whose getItemCount then recomputes the header
                // positions. Other codes show the server message, and a payload that fails to
                // parse shows nothing.
                if (fragment.brand != null) {
                    if (fragment.brand.code == 200) {
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(fragment.brand.message);
                    }
                }
            }
        }
    }

}
