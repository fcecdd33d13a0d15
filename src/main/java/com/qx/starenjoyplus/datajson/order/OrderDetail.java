/*
 * Wraps one OrderDetailItem, which is the order list entry extended with delivery and discount
 * fields.
 */
package com.qx.starenjoyplus.datajson.order;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.OrderDetailItem;

public class OrderDetail extends RspBase {
    public OrderDetailItem data;
}
