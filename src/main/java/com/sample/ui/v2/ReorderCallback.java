/*
 * Handles a plain-status reply whose success opens the cart page. Late or empty results are
 * dropped, the loading HUD is dismissed, and errors are toasted through ErrorHelper.
 */
package com.sample.ui.v2;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.api.ErrorHelper;
import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

class ReorderCallback implements ResultCallback {
    final FragmentOrder2List fragment;

    ReorderCallback(FragmentOrder2List fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(final ResultEvent result) {

        if (!fragment.isAlive() || (result == null) || (result.getExtra() == null)) {
            return;
        }

        // The HUD is dismissed before the status check, so it also closes for errors.
        SVProgressHUD.dismiss(fragment.getContext());

        if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            // error
            ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
        } else {

            String json = (String) result.getExtra();
            RspBase rsp = CommonUtils.fromJson(json, RspBase.class);

            if (rsp != null) {
                // The server message is toasted for both outcomes; only code 200 also pushes
                // FragmentCart2 with the argument true.
                if (rsp.code == 200) {
                    ToastUtil.show(rsp.message);
                    fragment.getContext().pushFragmentToBackStack(FragmentCart2.class, true);
                } else {
                    ToastUtil.show(rsp.message);
                }

            }
        }
    }
}
