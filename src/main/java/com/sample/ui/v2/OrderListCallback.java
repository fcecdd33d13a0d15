/*
 * Handles one page of the order list. It drops replies that don't belong to the fragment's current
 * request, stops both loading indicators, then toasts an error or the server message, or hands a
 * code-200 list to onOrderListLoaded.
 */
package com.sample.ui.v2;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.datajson.order.OrderList;
import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;
import com.qx.starenjoyplus.api.ErrorHelper;

class OrderListCallback implements ResultCallback {
    final FragmentOrder2List fragment;

    OrderListCallback(FragmentOrder2List fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(final ResultEvent result) {

        // getData() is compared by reference with pageRequest, so only the reply for the exact
        // request object the fragment holds now is used; any other reply is ignored.
        if (!fragment.isAlive() || (result == null) || (result.getExtra() == null) || result.getData() != fragment.pageRequest) {
            return;
        }

        fragment.finishLoading();
        SVProgressHUD.dismiss(fragment.getContext());

        if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            // error
            ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
        } else {

            String json = (String) result.getExtra();
            OrderList list = CommonUtils.fromJson(json, OrderList.class);

            if (list != null) {
                if (list.code == 200) {
                    fragment.onOrderListLoaded(list);
                } else {
                    ToastUtil.show(list.message);
                }
            }
        }
    }
}
