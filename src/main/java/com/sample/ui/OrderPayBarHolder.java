/*
 * View holder for the payment bar of the order screen. The ali and weixin rows pick a payment
 * method, the pay button submits, and the delete button removes a closed order. The holder is its
 * own click listener and routes taps by view id. bind enables pay when payAmount, set by the price
 * or actions holder, is zero or below, or when a method is selected. For a new order, pay builds
 * and submits the order from the fragment's shared state; for an existing order it hands off to
 * the fragment's submitPayment.
 */
package com.sample.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qx.starenjoyplus.OrderStatus;
import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.request.Order;

import app.common.AppSession;
import app.common.ToastUtil;

/**
 * 支付
 * 
 */
class OrderPayBarHolder extends OrderDetailHolder implements View.OnClickListener {

    View aliCheckRow;

    View weixinCheckRow;

    ImageView aliCheckIcon;

    ImageView weixinCheckIcon;

    TextView payButton;

    TextView deleteButton;

    View payRow;

    View deleteRow;

    final FragmentMyOrderDetail orderDetail;

    public OrderPayBarHolder(FragmentMyOrderDetail fragment, View v){
        super(fragment, v);
        orderDetail = fragment;
        this.aliCheckRow = v.findViewById(R.id.ll_checkali);
        this.weixinCheckRow = v.findViewById(R.id.ll_checkweixin);
        this.aliCheckIcon = (ImageView)v.findViewById(R.id.iv_checkali);
        this.weixinCheckIcon = (ImageView)v.findViewById(R.id.iv_checkweixin);

        this.payButton = (TextView)v.findViewById(R.id.btn_pay);
        this.deleteButton = (TextView)v.findViewById(R.id.btn_delorder);
        this.payRow = v.findViewById(R.id.ll_pay);
        this.deleteRow = v.findViewById(R.id.ll_del);

        this.aliCheckRow.setOnClickListener(this);
        this.weixinCheckRow.setOnClickListener(this);
        this.payButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);

        // Rows are chosen only at construction. A missing order or WAITING_PAY shows pay, CLOSED
        // shows delete, and other statuses keep the layout's defaults.
        if (orderDetail.orderDetail == null || OrderStatus.WAITING_PAY == PriceFormatter.getOrderStatus(orderDetail.orderDetail)) {
            payRow.setVisibility(View.VISIBLE);
            deleteRow.setVisibility(View.GONE);
        } else if (OrderStatus.CLOSED == PriceFormatter.getOrderStatus(orderDetail.orderDetail)) {
            payRow.setVisibility(View.GONE);
            deleteRow.setVisibility(View.VISIBLE);
        }
        // This first bind sets the pay button state before the user picks anything; obj is
        // ignored.
        bind(null);
    }

    @Override
    void bind(Object obj) {
        // Example: when points and coupon cover the whole total, payAmount is 0. The method
        // choices are hidden and pay is enabled with no method.
        if (orderDetail.payAmount <= 0) {
            // 实付金额为0,无需选择支付方式
            itemView.findViewById(R.id.ll_pay_choices).setVisibility(View.GONE);
            weixinCheckIcon.setSelected(false);
            aliCheckIcon.setSelected(false);
            payButton.setEnabled(true);
        } else {
            itemView.findViewById(R.id.ll_pay_choices).setVisibility(View.VISIBLE);
            // With a positive amount, pay stays disabled until one method icon is selected.
            if (!weixinCheckIcon.isSelected() && !aliCheckIcon.isSelected()) {
                payButton.setEnabled(false);
            } else {
                payButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_checkweixin:
                // Selecting one method clears the other, so at most one icon is selected. Tapping
                // the same row again deselects it.
                weixinCheckIcon.setSelected(!weixinCheckIcon.isSelected());
                if (weixinCheckIcon.isSelected()) {
                    aliCheckIcon.setSelected(false);
                }
                // isAlipay follows which row was tapped, not the icon's resulting selected state.
                orderDetail.isAlipay = false;
                // Rebinding updates the pay button's enabled state after the selection change.
                bind(null);
                break;
            case R.id.ll_checkali:
                aliCheckIcon.setSelected(!aliCheckIcon.isSelected());
                if (aliCheckIcon.isSelected()) {
                    weixinCheckIcon.setSelected(false);
                }
                orderDetail.isAlipay = true;
                bind(null);
                break;
            case R.id.btn_pay:
                // isNewOrder decides between creating the order on the server and paying an order
                // that already exists.
                if (orderDetail.orderInfo.isNewOrder) {
                    // 地址
                    if (orderDetail.selectedAddress == null) {
                        // Without an address no order is built; a toast is shown and the switch
                        // exits.
                        ToastUtil.showRes(R.string.order_notsetaddr);
                        break;
                    }
                    Order order = new Order();
                    // Address id, freight and free-post threshold all come from the currently
                    // selected address.
                    order.address_id = "" + orderDetail.selectedAddress.id;
                    order.freight = orderDetail.selectedAddress.freight;
                    order.freepostprice = orderDetail.selectedAddress.freepostprice;
                    if (orderDetail.orderInfo != null) {
                        if (orderDetail.orderInfo.fromFlag != null) {
                            order.from_flag = orderDetail.orderInfo.fromFlag;
                        }
                        if (orderDetail.orderInfo.isGroupon) {
                            // isGroupon sets type to "1"; other orders leave type unset.
                            order.type = "1";
                        }
                    }
                    // The user id comes from the app session, so getUserInfo must return a user
                    // here.
                    order.user_id = "" + (AppSession.getInstance().getUserInfo().userid);
                    // 购物积分
                    order.less_money_by_point = "" + orderDetail.pointsDiscount;
                    // 优惠券
                    if (orderDetail.selectedCoupon != null) {
                        // The coupon id is sent only when a coupon was chosen. pointsDiscount
                        // above is already 0 when points are switched off.
                        order.coupon_id = "" + orderDetail.selectedCoupon.id;
                    }
                    order.datetime = PriceFormatter.now();
                    order.goods_list = orderDetail.orderInfo.goodsList;
                    // remarkInput is set by OrderPriceHolder.bind, so the price row must have been
                    // bound before pay is tapped.
                    order.remark = orderDetail.remarkInput.getText().toString();
                    // The fragment's submitOrderCallback handles the reply, and the HUD is shown
                    // right after the request is issued.
                    ApiManager.getInstance().userOrderApi.submitOrder(order, null, orderDetail.submitOrderCallback);
                    SVProgressHUD.showWithStatus(orderDetail.getContext(),
                            orderDetail.getString(R.string.loading));
                } else {
                    // Existing orders skip all order fields and go straight to the fragment's
                    // payment flow.
                    orderDetail.submitPayment();
                }
                break;
            case R.id.btn_delorder:
                // Deleting needs confirmation; only the positive button sends the delete request.
                new AlertDialog.Builder(orderDetail.getActivity())
                        .setTitle(orderDetail.getString(R.string.confirm_order_delete))
                        .setPositiveButton(orderDetail.getString(R.string.ok),
                                new DeleteDialogPositiveListener(this))
                        .setNegativeButton(orderDetail.getString(R.string.cancel),
                                new DeleteDialogNegativeListener(this)).show();
                break;
            default:
                break;
        }
    }

}
