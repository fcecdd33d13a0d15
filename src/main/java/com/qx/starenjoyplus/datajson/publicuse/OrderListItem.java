/*
 * Holds one order's summary: status codes, order number, totals, freight, one goods name, image
 * and id, the full goods_list, and whether a comment is allowed. OrderDetailItem extends it.
 */
package com.qx.starenjoyplus.datajson.publicuse;

import java.util.List;

public class OrderListItem {
    public int order_status;
    /**派送状态*/
    public int distribution_status;
    /**订单类型 1正常2重复购买*/
    public int type;
    public String order_no;
    public float goods_price;
    public float amount;
    /**付款状态(0,未付款，1,付款到第三方平台，订单金额未确认，2付款到第三方，并且金额已经确认，3,部分退款，4，全额退款)*/

    public int pay_status;
    public int total_nums;
    public int product_id;
    public String create_time;
    public float freight;
    public String goods_img;
    public String goods_name;
    public int goods_id;
    public List<OrderGoodsItem> goods_list;
    /**是否可评论,false 不要评论，true可以评论 */
    public Boolean need_comment;



}
