/*
 * View holder for the price section of a new order. bind totals the goods, applies freight from
 * the selected address with its free-shipping threshold, and fills the coupon and points rows. It
 * then computes the amount to pay and stores it in the fragment's payAmount for the pay bar. It
 * also writes couponDiscount, pointsDiscount and remarkInput back to the fragment, where
 * OrderPayBarHolder reads them when submitting.
 */
package com.sample.ui;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;

/**
 * 金额
 * 
 */
class OrderPriceHolder extends OrderDetailHolder {

    TextView totalPriceView;

    TextView couponDiscountView;

    TextView pointsDiscountedView;

    TextView transFeeView;

    TextView realPayView;

    View couponDiscountRow;

    TextView couponStatusView;

    TextView pointStatusView;

    TextView pointsDiscountDescView;

    View usePointsRow;

    View checkUsePointsRow;

    ImageView checkUsePointsIcon;

    EditText remarkEditText;

    final FragmentMyOrderDetail orderDetail;

    public OrderPriceHolder(FragmentMyOrderDetail fragment, View v){
        super(fragment, v);
        this.orderDetail = fragment;
        this.totalPriceView = (TextView)v.findViewById(R.id.tv_totalprice);
        this.couponDiscountView = (TextView)v.findViewById(R.id.tv_coupondiscount);
        this.pointsDiscountedView = (TextView)v.findViewById(R.id.tv_points_discounted);
        this.transFeeView = (TextView)v.findViewById(R.id.tv_transfee);
        this.realPayView = (TextView)v.findViewById(R.id.tv_realpay);
        this.couponDiscountRow = v.findViewById(R.id.rl_coupondiscount);
        this.couponStatusView = (TextView)v.findViewById(R.id.tv_couponstatus);
        this.pointStatusView = (TextView)v.findViewById(R.id.tv_pointstatus);
        this.pointsDiscountDescView = (TextView)v.findViewById(R.id.tv_pointsdiscount_desc);
        this.usePointsRow = v.findViewById(R.id.rl_usepoints);
        this.checkUsePointsRow = v.findViewById(R.id.ll_checkusepoints);
        this.checkUsePointsIcon = (ImageView)v.findViewById(R.id.iv_checkusepoints);
        this.remarkEditText = (EditText)v.findViewById(R.id.editText);

        // The coupon and freight question listeners are attached once here. The points toggle
        // listener is attached in bind, and only when points can be used.
        couponDiscountRow.setOnClickListener(new CouponClickListener2(this, fragment));

        v.findViewById(R.id.iv_question).setOnClickListener(new FreightQuestionClickListener(this, fragment));
    }

    @Override
    void bind(Object obj) {
        float totalPrice = 0;
        // Same promotion-price rule as the goods rows: a non-empty promotion_id other than "0"
        // swaps in promotion_price.
        for (OrderGoodsItem goods : orderDetail.orderInfo.goodsList) {
            float price = goods.goods_price;
            if (goods.promotion_price != null && goods.promotion_id != null && goods.promotion_id.length() > 0
                    && !goods.promotion_id.equals("0")) {
                price = Float.parseFloat(goods.promotion_price);
            }
            totalPrice += goods.goods_nums * price;
        }

        // 运费
        float freight = 0;
        // Example: freight 10 with freepostprice 99 gives 0 for a 120 total and 10 for an 80
        // total. With no address, freight is 0.
        if (orderDetail.selectedAddress != null) {
            freight = orderDetail.selectedAddress.freight;
            if (totalPrice >= orderDetail.selectedAddress.freepostprice) {
                freight = 0;
            }
        }
        // 总价
        totalPriceView.setText(orderDetail.getString(R.string.money_pefix) + PriceFormatter.format(totalPrice));
        // 运费
        transFeeView.setText(orderDetail.getString(R.string.money_pefix) + PriceFormatter.format(freight));

        // 优惠券
        if (orderDetail.coupon == null || orderDetail.coupon.data == null || orderDetail.coupon.data.size() <= 0) {
            // With no coupon list, or an empty one, the grey not-available badge replaces the
            // discount text.
            couponDiscountView.setVisibility(View.GONE);
            couponStatusView.setVisibility(View.VISIBLE);
            couponStatusView.setText(R.string.order_notavailable);
            couponStatusView.setBackgroundResource(R.drawable.round_rectangle_loginbtn_grey);
            couponStatusView.setTextColor(orderDetail.getResources().getColor(R.color.text_order_notavailable));
        } else if (orderDetail.selectedCoupon != null) {
            // The assignment inside format stores the chosen coupon's less_money as the fragment's
            // couponDiscount, which the points cap and the pay amount below use.
            couponDiscountView.setText("-" + orderDetail.getString(R.string.money_pefix)
                    + PriceFormatter.format(orderDetail.couponDiscount = orderDetail.selectedCoupon.less_money));
            couponDiscountView.setVisibility(View.VISIBLE);
            couponStatusView.setVisibility(View.GONE);
        } else {
            // Coupons exist but none is chosen, so the not-used badge is shown instead of a
            // discount.
            couponDiscountView.setVisibility(View.GONE);
            couponStatusView.setVisibility(View.VISIBLE);
            couponStatusView.setText(R.string.order_notused);
            couponStatusView.setBackgroundResource(R.drawable.round_rectangle_order_notuse);
            couponStatusView.setTextColor(orderDetail.getResources().getColor(R.color.text_order_notuse));
        }

        // 使用积分
        if (!(orderDetail.orderInfo.preOrder.data.point.can_use_point && orderDetail.orderInfo.preOrder.data.point.user_point > 0)) {
            // Points are usable only when can_use_point is set and the user's balance is positive;
            // otherwise the whole points area is hidden.
            pointsDiscountedView.setVisibility(View.GONE);
            pointsDiscountDescView.setVisibility(View.GONE);
            usePointsRow.setVisibility(View.GONE);
            pointStatusView.setVisibility(View.VISIBLE);
            pointStatusView.setText(R.string.order_notavailable);
            pointStatusView.setBackgroundResource(R.drawable.round_rectangle_loginbtn_grey);
            pointStatusView.setTextColor(orderDetail.getResources().getColor(R.color.text_order_notavailable));
        } else {
            pointStatusView.setVisibility(View.GONE);

            // The discount starts from the full money value of the user's points and is capped
            // just below.
            orderDetail.pointsDiscount = (float)orderDetail.orderInfo.preOrder.data.point.user_point_as_money;

            // 积分抵扣不能超过一个金额值
            if (orderDetail.pointsDiscount > totalPrice - orderDetail.couponDiscount) {
                // Example: total 50, coupon 8.5 and points worth 60 give a cap of (int)41.5 = 41,
                // so a capped discount is a whole amount.
                orderDetail.pointsDiscount = (int)(totalPrice - orderDetail.couponDiscount);
            }

            String amountText = PriceFormatter.format(orderDetail.pointsDiscount);
            // 积分使用描述
            String discountDesc = String.format(
                    orderDetail.getString(R.string.order_pointsdiscount_amount),
                    orderDetail.orderInfo.preOrder.data.point.user_point, amountText);
            pointsDiscountDescView.setText(discountDesc);

            // 使用积分抵扣
            pointsDiscountedView.setText("-" + orderDetail.getString(R.string.money_pefix) + amountText);

            // The checkbox mirrors usePoints. When it is off, pointsDiscount is zeroed after the
            // texts are built, so the possible discount still shows greyed out while the pay
            // amount ignores it.
            checkUsePointsIcon.setSelected(orderDetail.usePoints);
            if (orderDetail.usePoints) {
                pointsDiscountDescView.setTextColor(orderDetail.getResources().getColor(
                        R.color.text_order_usepoint));
                pointsDiscountedView.setTextColor(orderDetail.getResources()
                        .getColor(R.color.text_order_usepoint));
            } else {
                orderDetail.pointsDiscount = 0;
                pointsDiscountDescView.setTextColor(orderDetail.getResources().getColor(R.color.text_order_notusepoint));
                pointsDiscountedView.setTextColor(orderDetail.getResources().getColor(
                        R.color.text_order_notusepoint));
            }
            // A new listener is set on each bind; it flips usePoints and refreshes this row.
            checkUsePointsRow.setOnClickListener(new UsePointsClickListener(this));
        }

        // 实付金额 = 总价 + 运费 - 优惠券 - 积分抵扣
        orderDetail.payAmount = totalPrice + freight - orderDetail.couponDiscount
                - orderDetail.pointsDiscount;
        // Example: total 120, freight 0, coupon 10 and points 5 give 120 + 0 - 10 - 5 = 105.
        realPayView.setText(orderDetail.getString(R.string.money_pefix)
                + PriceFormatter.format(orderDetail.payAmount));

        // The posted task refreshes the pay bar after this bind returns, so it sees the payAmount
        // just set.
        new Handler().post(new PriceRefreshTask(this));

        // Gives the remark field to the fragment so the pay bar can read it when it submits a new
        // order.
        orderDetail.remarkInput = remarkEditText;
    }

}
