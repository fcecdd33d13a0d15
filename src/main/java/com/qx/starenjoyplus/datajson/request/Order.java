/*
 * Holds what a placed order sends: the chosen receiving date, remark, purchase type, user, address
 * and coupon ids, point deduction, postage values and goods items.
 */
package com.qx.starenjoyplus.datajson.request;

import com.qx.starenjoyplus.datajson.publicuse.OrderGoodsItem;

import java.util.List;

/**下单*/
public class Order {
    /**选择收件日期*/
    public String datetime;
    /**备注*/
    public String remark;
    /**类型  0  普通购买   1  组团 */
    public String type;
    public String user_id;
    public String address_id;
    public String coupon_id;
    public String less_money_by_point;
    public int freepostprice;
    public int freight;
    public String from_flag;
    public List<OrderGoodsItem> goods_list;

}
