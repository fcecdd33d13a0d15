/*
 * Declares no fields of its own and serves as the shared supertype of OrderAliPayment and
 * OrderWeixinPayment.
 */
package com.qx.starenjoyplus.datajson.order;

import com.qx.starenjoyplus.datajson.RspBase;

public class OrderPayment extends RspBase {
}
