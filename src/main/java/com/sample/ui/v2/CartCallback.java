/*
 * Handles the server's answer to a cart change started from FragmentCart2. It ignores the answer
 * if the fragment is no longer alive or there is no payload. Otherwise it shows a toast when the
 * request did not finish normally, or when the parsed reply's code is not 200. It then hides the
 * progress overlay and reloads the cart.
 */
package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.RspBase;

class CartCallback implements ResultCallback {
    final FragmentCart2 cart;

    CartCallback(FragmentCart2 cart) {
        this.cart = cart;
    }

    @Override
    public void onResult(ResultEvent result) {
        if (!cart.isAlive()) {
            return;
        }
        if (result == null || result.getExtra() == null) {
            return;
        }

        // Any status other than CACHE_UPDATED_REACHEND is treated as a failure, and the payload
        // string is turned into a message by ErrorHelper.
        if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
        } else {
            RspBase rsp = CommonUtils.fromJson((String) result.getExtra(), RspBase.class);
            // If the JSON cannot be parsed, no toast is shown, but the overlay is still dismissed
            // and the cart is still reloaded.
            if (rsp != null) {
                if (rsp.code != 200) {
                    ToastUtil.show(rsp.message);
                }
            }
        }

        SVProgressHUD.dismiss(cart.getContext());

        // Runs on the failure path as well as on success.
        cart.loadCart();
    }
}
