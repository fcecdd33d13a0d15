/*
 * View holder for the price summary and action buttons of an existing order. bind copies the
 * order's amounts from the fragment's orderDetail into the text views and stores amount as the
 * fragment's payAmount. It then posts a task that refreshes the pay bar row. Last, the order
 * status decides which of the two buttons are visible and which of the four shared listeners each
 * one gets.
 */
package com.sample.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.OrderStatus;
import com.qx.starenjoyplus.R;

/**
 * 订单金额及操作按钮
 */
class OrderActionsHolder extends OrderDetailHolder {

    final FragmentMyOrderDetail orderDetail;

    TextView totalPriceView;

    TextView couponDiscountView;

    TextView pointsDiscountedView;

    TextView transFeeView;

    TextView realPayView;

    TextView firstButton;

    TextView secondButton;

    /**
     * Listeners are created once per holder and reattached in bind, so rebinding for a new status
     * does not create new ones.
     */
    View.OnClickListener cancelListener = new CancelOrderClickListener(this);

    View.OnClickListener refundListener = new RefundClickListener(this);

    View.OnClickListener traceListener = new TraceFreightClickListener(this);

    View.OnClickListener buyAgainListener = new BuyAgainClickListener(this);

    public OrderActionsHolder(final FragmentMyOrderDetail fragment, View v){
        super(fragment, v);

        this.orderDetail = fragment;

        this.totalPriceView = (TextView)v.findViewById(R.id.tv_totalprice);

        this.couponDiscountView = (TextView)v.findViewById(R.id.tv_coupondiscount);

        this.pointsDiscountedView = (TextView)v.findViewById(R.id.tv_points_discounted);

        this.transFeeView = (TextView)v.findViewById(R.id.tv_transfee);

        this.realPayView = (TextView)v.findViewById(R.id.tv_realpay);

        this.firstButton = (TextView)v.findViewById(R.id.btn_1);
        this.secondButton = (TextView)v.findViewById(R.id.btn_2);
        // The freight question icon is wired once here and opens the freight web page.
        v.findViewById(R.id.iv_question).setOnClickListener(new OrderFreightClickListener(this, fragment));
    }

    @Override
    void bind(Object obj) {
        // The goods subtotal is amount minus freight. Example: amount 105 with freight 5 shows
        // 100.
        totalPriceView.setText(orderDetail.getString(R.string.money_pefix)
                + PriceFormatter.format(orderDetail.orderDetail.amount - orderDetail.orderDetail.freight));
        // Discount lines get a leading minus before the currency prefix.
        couponDiscountView.setText("-" + orderDetail.getString(R.string.money_pefix) + PriceFormatter.format(orderDetail.orderDetail.less_money_by_coupon));
        pointsDiscountedView.setText("-" + orderDetail.getString(R.string.money_pefix) + PriceFormatter.format(orderDetail.orderDetail.less_money_by_point));
        transFeeView.setText(orderDetail.getString(R.string.money_pefix) + PriceFormatter.format( orderDetail.orderDetail.freight));
        realPayView.setText(orderDetail.getString(R.string.money_pefix) + PriceFormatter.format( orderDetail.orderDetail.amount));

        // payAmount is read by OrderActionsRefreshTask and OrderPayBarHolder.bind, so it is set
        // before the refresh is posted.
        orderDetail.payAmount = orderDetail.orderDetail.amount;
        // Posting runs the pay bar refresh on a later turn of the current thread's message loop,
        // after this bind returns, instead of notifying the adapter from inside a bind.
        new Handler().post(new OrderActionsRefreshTask(this));

        OrderStatus status = PriceFormatter.getOrderStatus(orderDetail.orderDetail);
        // WAITING_PAY shows cancel only. WAITING_SEND shows refund only. WAITING_RECEIVE and
        // COMPLETED show trace plus buy-again. CLOSED shows buy-again only.
        switch (status) {
            // 待付款
            case WAITING_PAY:
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.GONE);
                firstButton.setText(R.string.order_cancel);
                firstButton.setOnClickListener(cancelListener);
                break;
            // 已付款 待发货
            case WAITING_SEND:
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.GONE);
                firstButton.setText(R.string.order_apply_backmoney);
                firstButton.setOnClickListener(refundListener);
                break;
            // 已发货、待收货; 已收货、待评价
            case WAITING_RECEIVE:
            case COMPLETED:
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.VISIBLE);
                firstButton.setText(R.string.order_checktrans);
                secondButton.setText(R.string.order_purchaseagain);
                firstButton.setOnClickListener(traceListener);
                secondButton.setOnClickListener(buyAgainListener);
                break;
            // 已取消
            case CLOSED:
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.GONE);
                firstButton.setText(R.string.order_purchaseagain);
                firstButton.setOnClickListener(buyAgainListener);
                break;
            // Any other status leaves both buttons' visibility, text and listeners as they were
            // from an earlier bind or the layout.
            default:
                break;
        }
    }

}
