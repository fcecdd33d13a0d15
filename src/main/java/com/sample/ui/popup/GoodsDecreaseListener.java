/*
 * Decrements the goods quantity held by GoodsSpecPopup, logs a click event, keeps the quantity at
 * 1 or more and shows the new value.
 */
package com.sample.ui.popup;

import android.view.View;

import com.qx.starenjoyplus.ThisApplication;
import com.umeng.analytics.MobclickAgent;

class GoodsDecreaseListener implements View.OnClickListener {

    final GoodsSpecPopup owner;

    GoodsDecreaseListener(GoodsSpecPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 统计更改商品数量的事件
        owner.quantity--;
        MobclickAgent.onEvent(ThisApplication.appContext, "goodsdetail_click_goods_number");
        // The check runs after the decrement: at quantity 1 a click gives 0, which is reset to 1,
        // and the event is still logged.
        if (owner.quantity < 1) {
            owner.quantity = 1;
        }
        owner.numText.setText("" + owner.quantity);
    }

}
