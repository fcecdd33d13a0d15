package com.sample.ui.v2;

import app.common.CommonUtils;
import app.common.ToastUtil;
import app.obreno.CacheStatus;
import app.obreno.ResultCallback;
import app.obreno.ResultEvent;

import com.qx.starenjoyplus.api.ErrorHelper;
import com.qx.starenjoyplus.datajson.v2.DRecommend;
import com.qx.starenjoyplus.datajson.v2.RCart2;

import java.util.ArrayList;

class CartLoadCallback implements ResultCallback {
    final FragmentCart2 cart;

    CartLoadCallback(FragmentCart2 cart) {
        this.cart = cart;
    }

    @Override
    public void onResult(ResultEvent result) {
        if (!cart.isAlive() || result == null || result.getExtra() == null) {
            return;
        }
        cart.refreshComplete();
        if (result.getStatus() != CacheStatus.CACHE_UPDATED_REACHEND) {
            ToastUtil.show(ErrorHelper.getErrorMessage((String) result.getExtra()));
            return;
        }

        RCart2 rsp = CommonUtils.fromJson((String) result.getExtra(), RCart2.class);
        if (rsp == null) {
            return;
        }
        if (rsp.code != 200) {
            ToastUtil.show(rsp.message);
            return;
        }
        if (rsp.data != null) {
            cart.recommendList = rsp.data.recommend != null ? rsp.data.recommend : new ArrayList<DRecommend>();
            cart.setCartItems(rsp.data.cart);
        }
    }
}
