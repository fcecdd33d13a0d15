package com.sample.ui.v2;

/**
 * Ordinals double as OrderListAdapter view types, so their order matters.
 */
enum OrderStatus {

    WAITING_PAY,        //待支付
    WAITING_SEND,       //待发货
    WAITING_RECEIVE,    //待收货
    COMPLETED,          //已完成
    CLOSED,             //已关闭
}
