/*
 * A tap on a goods row pushes the goods detail screen onto the back stack. The item's goods_id,
 * wrapped in an Integer, is the fragment argument.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;
import com.sample.ui.v2.FragmentGoodsDetail2;

class OrderGoodsClickListener implements View.OnClickListener {
    final OrderGoodsHolder holder;

    final OrderGoodsItem goods;

    OrderGoodsClickListener(OrderGoodsHolder holder, OrderGoodsItem goodsItem){
        this.holder = holder;
        this.goods = goodsItem;
    }

    @Override
    public void onClick(View v) {
        holder.orderDetail.getContext().pushFragmentToBackStack(FragmentGoodsDetail2.class,
                new Integer(goods.goods_id));
    }
}
