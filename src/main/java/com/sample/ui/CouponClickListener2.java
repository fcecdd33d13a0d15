/*
 * Opens the coupon picker for a new order. It passes a CouponSelection holding the current coupon,
 * the chosen address's freight, the coupons marked available and the goods total. For the total, a
 * goods item uses its promotion price when its promotion id is non-empty and not "0", the same
 * rule OrderPriceHolder.bind applies.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.datajson.publicuse.CouponItem;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;

import java.util.ArrayList;

class CouponClickListener2 implements View.OnClickListener {
    final OrderPriceHolder holder;

    final FragmentMyOrderDetail orderDetail;

    CouponClickListener2(OrderPriceHolder holder, FragmentMyOrderDetail orderDetail){
        this.holder = holder;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View v) {
        CouponItem selectedCoupon = holder.orderDetail.selectedCoupon;
        // With no coupon chosen yet, a placeholder whose id is Integer.MAX_VALUE is passed, so the
        // picker always receives a non-null selectedCoupon.
        if (selectedCoupon == null) {
            selectedCoupon = new CouponItem();
            selectedCoupon.id = Integer.MAX_VALUE;
        }
        CouponSelection selection = new CouponSelection();
        selection.selectedCoupon = selectedCoupon;
        // 未选择地址时运费按0计
        selection.freight = holder.orderDetail.selectedAddress != null
                ? holder.orderDetail.selectedAddress.freight : 0;

        selection.coupons = new ArrayList<CouponItem>();
        // Only coupons whose avaliable flag is set reach the picker; the others are dropped from
        // the list.
        for (CouponItem coupon : holder.orderDetail.orderInfo.preOrder.data.coupon.coupon) {
            if (coupon.avaliable) {
                selection.coupons.add(coupon);
            }
        }

        float totalPrice = 0;
        for (OrderGoodsItem goods : holder.orderDetail.orderInfo.goodsList) {
            float price = goods.goods_price;
            if (goods.promotion_price != null && goods.promotion_id != null && goods.promotion_id.length() > 0
                    && !goods.promotion_id.equals("0")) {
                // Float.parseFloat throws NumberFormatException if promotion_price is not numeric
                // text, and the click then ends before the picker opens.
                price = Float.parseFloat(goods.promotion_price);
            }
            // Example: 2 items at promotion price 9.5 plus 1 item at 20 give 2*9.5 + 1*20 = 39.
            totalPrice += goods.goods_nums * price;
        }
        selection.goodsAmount = totalPrice;
        // The selection object is the argument handed to the coupon fragment pushed onto the back
        // stack.
        holder.orderDetail.getContext().pushFragmentToBackStack(FragmentMyCoupon.class, selection);
    }
}
