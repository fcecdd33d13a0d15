/*
 * RspBase response for a pre-order step; static Data groups the address, point and coupon parts,
 * each an inner class.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;
import com.qx.starenjoyplus.datajson.publicuse.CouponItem;

import java.util.List;

/**用户预下单*/
public class PreOrder extends RspBase {
    public Data data;

    public static class Data {
        /**地址信息*/
        public UserAddress address;
        /**积分相关*/
        public Point point;
        /**优惠券相关*/
        public CouponInfo coupon;
    }

    /**
     * CouponInfo, Point and UserAddress are inner classes, so each instance needs an enclosing
     * PreOrder.
     */
    public class CouponInfo {
        /**是否可以使用 0 不使用 1 可以使用*/
        public int coupon_use;
        /**列表*/
        public List<CouponItem> coupon;
    }

    /**
     * Inside PreOrder this Point hides the same-package Point class, so Data.point uses this type.
     */
    public class Point {
        /**是否可以使用积分*/
        public boolean can_use_point;
        /**积分折算金额*/
        public double user_point_as_money;
        /**积分*/
        public int user_point;
    }

    public class UserAddress {
        /**是否可以享受邮费*/
        public boolean can_use_freight;
        public List<AddressItem> user_address;
    }
}
