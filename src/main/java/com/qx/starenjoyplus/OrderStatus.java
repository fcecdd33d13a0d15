/*
 * Lists five order states. PriceFormatter looks up the status text by ordinal, so this order must
 * match its text array.
 */
package com.qx.starenjoyplus;

// 订单状态
public enum OrderStatus {
    WAITING_PAY,
    WAITING_SEND,
    WAITING_RECEIVE,
    COMPLETED,
    CLOSED,
}
