/*
 * Receives the goods detail reply and stores the parsed Ggoods_id in the fragment's goodsDetail
 * field. On code 200 it asks the fragment to refresh its buy bar. Replies for a dead fragment are
 * dropped; failed statuses and non-200 codes are shown as toasts.
 */
package com.sample.ui.v2;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.goods.Ggoods_id;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class GoodsDetailCallback implements ResultCallback {

    final FragmentGoodsDetail2 fragment;

    GoodsDetailCallback(FragmentGoodsDetail2 fragment) {
        this.fragment = fragment;
    }



    @Override
    public void onResult(ResultEvent result) {
        if (!fragment.isAlive() || result == null) return;
        SVProgressHUD.dismiss(fragment.getContext());
        // Unlike the other callbacks, a null extra reaches this branch, so the error helper is
        // given null.
        if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND || result.getExtra()==null) {
            ToastUtil.show( ErrorHelper.getErrorMessage((String) result.getExtra()) );
        } else {
//                        json to object
            String json = (String) result.getExtra();
            // This is assigned before the code check, so goodsDetail holds the parsed reply even
            // when the code is not 200, or null when parsing fails.
            fragment.goodsDetail = CommonUtils.fromJson(json, Ggoods_id.class);

            if (fragment.goodsDetail != null) {
                if (fragment.goodsDetail.code == 200) {
                    fragment.refreshBuyBar();
                } else {
                    ToastUtil.show( fragment.goodsDetail.message );
                }
            }

        }
    }
};
