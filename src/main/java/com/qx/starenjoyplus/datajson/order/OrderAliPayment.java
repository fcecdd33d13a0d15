/*
 * Adds to OrderPayment a Data record holding the out-trade number, total fee, subject and notify
 * URL, all as strings.
 */
package com.qx.starenjoyplus.datajson.order;

public class OrderAliPayment extends OrderPayment {
    public Data data;

    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing OrderAliPayment.
     */
    public class Data {
        public String out_trade_no;
        public String total_fee;
        public String subject;
        public String notify_url;
    }
}
