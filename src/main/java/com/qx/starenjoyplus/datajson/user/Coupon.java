/*
 * RspBase response whose data field carries the user's CouponItem list.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.CouponItem;

import java.util.List;

/**我的优惠券列表*/
public class Coupon extends RspBase {
    public List<CouponItem> data;
}
