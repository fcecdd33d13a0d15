/*
 * Handles a goods search response for FragmentSearchSingle. Only a null event or one whose data is
 * the fragment's current pageRequest passes, so answers to earlier requests are dropped. It then
 * dismisses the progress overlay, ends loading and, on code 200, hands the parsed result to
 * handleSearchResult. Errors become toasts.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.RGoodsSearch;

class SearchResultCallback2 implements ResultCallback {

    final FragmentSearchSingle fragment;

    SearchResultCallback2(FragmentSearchSingle fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent event) {
        if (fragment.isAlive() && (event == null || event.getData() == fragment.pageRequest)) {
            // The overlay is dismissed before the payload check, so an event without a payload
            // still clears it.
            com.bigkoo.svprogresshud.SVProgressHUD.dismiss(fragment.getContext());

            if (event == null || event.getExtra() == null) {
                return;
            }

            fragment.finishLoading();

            if (event.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
                String error = (String) event.getExtra();
                ToastUtil.show(ErrorHelper.getErrorMessage(error));
            } else {
                String result = (String) event.getExtra();
                RGoodsSearch data = CommonUtils.fromJson(result, RGoodsSearch.class);

                if (data != null) {
                    if (data.code == 200) {
                        fragment.handleSearchResult(data);
                    } else {
                        ToastUtil.show(data.message);
                    }
                }
            }
        }

    }

}
