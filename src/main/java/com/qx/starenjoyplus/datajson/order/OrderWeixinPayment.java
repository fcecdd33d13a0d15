/*
 * Adds to OrderPayment a Data record holding the app id, nonce, partner id, prepay id, signature,
 * timestamp and xpackage, all as strings.
 */
package com.qx.starenjoyplus.datajson.order;

public class OrderWeixinPayment extends OrderPayment {

    public Data data;
    /**
     * Spells the xpackage field's name as a quoted key followed by a colon.
     */
    public static final String    PACKAGE_X = "\"xpackage\":";

    public class Data {
        public String appid;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String sign;
        public String timestamp;
        public String xpackage;
    }
}
