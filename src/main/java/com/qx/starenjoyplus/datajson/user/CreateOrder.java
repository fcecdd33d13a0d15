/*
 * RspBase response whose inner Data, tied to a CreateOrder instance, holds the new order number.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;

/**下单*/
public class CreateOrder extends RspBase {
    public Data data;

    public class Data {
        /**订单号*/
        public String order_no;
    }
}
