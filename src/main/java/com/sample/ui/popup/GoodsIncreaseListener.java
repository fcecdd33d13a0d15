/*
 * Increments the goods quantity in GoodsSpecPopup, logs the event and clamps the quantity to a
 * purchase limit taken from goodsDetail. A toast is shown when the click went past that limit.
 */
package com.sample.ui.popup;

import android.view.View;

import app.common.ToastUtil;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.umeng.analytics.MobclickAgent;

class GoodsIncreaseListener implements View.OnClickListener {

    final GoodsSpecPopup owner;

    GoodsIncreaseListener(GoodsSpecPopup goodsSpecPopup) {
        owner = goodsSpecPopup;
    }

    @Override
    public void onClick(View v) {
        // 统计更改商品数量的事件
        owner.quantity++;
        MobclickAgent.onEvent(ThisApplication.appContext, "goodsdetail_click_goods_number");
        // The limit is max_buy when it is positive and unbounded otherwise, 1 for groupon items,
        // and capped at store_nums. Example: max_buy 5 and store_nums 3 give a limit of 3; a
        // quantity of 3 becomes 4, so the toast shows and the quantity goes back to 3.
        int maxBuy = Integer.MAX_VALUE;
        if (owner.goodsDetail.max_buy > 0) {
            maxBuy = owner.goodsDetail.max_buy;
        }
        if (owner.goodsDetail.groupon != null) {
            maxBuy = 1;
        }
        if (maxBuy > owner.goodsDetail.store_nums) {
            maxBuy = owner.goodsDetail.store_nums;
        }
        if (owner.quantity > maxBuy) {
            ToastUtil.showRes(R.string.max_buy_num);
        }

        if (owner.quantity > owner.goodsDetail.store_nums) {
            owner.quantity = owner.goodsDetail.store_nums;
        }
        if (owner.quantity > maxBuy) {
            owner.quantity = maxBuy;
        }
        owner.numText.setText("" + owner.quantity);
    }

}
