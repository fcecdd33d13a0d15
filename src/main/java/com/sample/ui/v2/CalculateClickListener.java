package com.sample.ui.v2;

import android.view.View;

import app.common.ToastUtil;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

class CalculateClickListener implements View.OnClickListener {
    final FragmentCart2 cart;

    CalculateClickListener(FragmentCart2 cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(ThisApplication.instance, "shoppingcart_click_submmit");
        if (cart.cartRows.size() <= 0) {
            return;
        }

        List<OrderGoodsItem> list = new ArrayList<OrderGoodsItem>();
        for (CartItemTag ct : cart.cartRows) {
            if (ct.checked) {
                if (ct.item.max_buy > 0 && ct.item.num > ct.item.max_buy) {
                    ToastUtil.showRes(R.string.max_buy_num);
                    return;
                }
                OrderGoodsItem item = new OrderGoodsItem();
                item.goods_id = "" + ct.item.goods_id;
                item.product_id = "" + ct.item.product_id;
                item.goods_name = ct.item.name;
                item.promotion_id = ct.item.promotion_id != null ? "" + ct.item.promotion_id : "";
                item.goods_nums = ct.item.num;
                item.goods_price = cart.getEffectivePrice(ct.item);
                if (ct.item.promotion_id != null) {
                    item.promotion_price = String.valueOf(ct.item.promotion_price);
                }
                item.goods_img = ct.item.img;
                list.add(item);
            }
        }
        ApiManager.getInstance().userOrderApi.preOrder(list, null, cart.calcCallback);
        SVProgressHUD.show(cart.getContext());
    }
}
