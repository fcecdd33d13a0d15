/*
 * RspBase response for confirming an order, carrying the default address, the user's points and
 * the deduction amount those points give.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;

/**确认订单信息*/
public class BeforeOrder extends RspBase {
    public Data data;

    public static class Data {
        /**默认地址*/
        public AddressItem address;
        /**积分*/
        public int point;
        /**积分抵扣金额*/
        public int standard;
    }
}
