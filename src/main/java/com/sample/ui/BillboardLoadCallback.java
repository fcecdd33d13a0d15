/*
 * Handles a billboard list load. For each live event with a payload it first ends the
 * pull-to-refresh animation and hides the progress indicator. It then parses the JSON as Wish for
 * the wish-order billboard type, or as G0 for any other type, and on code 200 passes the data to
 * the matching fragment loader. Errors show a toast, and events after the fragment is gone or
 * without a payload are ignored.
 */
package com.sample.ui;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.goods.G0;
import com.qx.starenjoyplus.datajson.user.Wish;

class BillboardLoadCallback implements ResultCallback {
    final FragmentBillboard fragment;

    BillboardLoadCallback(FragmentBillboard billboard) {
        fragment = billboard;
    }

    @Override
    public void onResult(ResultEvent resultEvent) {
        if (!fragment.isAlive() || null == resultEvent
                || null == resultEvent.getExtra()) {
            return;
        }

        // This runs before the status check so a failed load does not leave the refresh header
        // spinning.
        fragment.refreshComplete();
        SVProgressHUD.dismiss(fragment.getContext());
        if (resultEvent.getStatus() == CacheStatus.CACHE_UPDATED_REACHEND) {
            String json = (String) resultEvent.getExtra();
            RspBase response;
            // The same billboardType check has to choose both the parse class here and the cast
            // below; if they disagree the cast throws ClassCastException.
            if (fragment.billboardType == BillboardType.WISHORDER) {
                response = CommonUtils.fromJson(json, Wish.class);
            } else {
                response = CommonUtils.fromJson(json, G0.class);
            }
            if (null != response) {
                if (response.code == 200) {
                    if (fragment.billboardType == BillboardType.WISHORDER) {
                        // Sets noMore on every successful wish load; goods loads leave it
                        // unchanged.
                        fragment.noMore = true;
                        fragment.onWishLoaded(((Wish) response).data);
                    } else {
                        fragment.onGoodsLoaded(((G0) response).data);
                    }

                } else {
                    ToastUtil.show(response.message);
                }
            }
        } else {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) resultEvent.getExtra()));
        }
    }
}
