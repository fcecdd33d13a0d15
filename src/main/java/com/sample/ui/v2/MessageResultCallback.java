/*
 * Shows the server message from a simple request reply. Replies for a dead fragment or with no
 * payload are ignored. Otherwise the loading HUD is dismissed, and either the error text or the
 * parsed RspBase message is toasted, whatever its code.
 */
package com.sample.ui.v2;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class MessageResultCallback implements ResultCallback {
    final FragmentGoodsDetail2 fragment;
    MessageResultCallback(FragmentGoodsDetail2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ResultEvent result) {
        if (!fragment.isAlive() || result == null || result.getExtra()==null) return;
        SVProgressHUD.dismiss(fragment.getContext());
        if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            ToastUtil.show( ErrorHelper.getErrorMessage((String) result.getExtra()) );
        } else {
//                        json to object
            String json = (String) result.getExtra();
            RspBase rsp = CommonUtils.fromJson(json, RspBase.class);

            // When parsing fails, fromJson's null result means no toast is shown.
            if(rsp!=null){
                ToastUtil.show( rsp.message);
            }
        }
    }
};
