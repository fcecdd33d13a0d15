package com.sample.ui;

// 订单状态
enum OrderStatus {
    /**
     * Ordinals double as RecyclerView view types in OrderListAdapter.
     */
    WAITING_PAY, // 等待付款中
    WAITING_SEND, // 等待卖家发货
    WAITING_RECEIVE, // 等待收货中
    COMPLETED, // 已完成
    CLOSED, // 已关闭
}
