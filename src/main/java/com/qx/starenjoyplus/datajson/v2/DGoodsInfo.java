/*
 * Goods summary with name, image, content, prices, stock, promotion id and a DGroupon record.
 */
package com.qx.starenjoyplus.datajson.v2;

public class DGoodsInfo {
    public String award_value;
    public String goods_content;
    public Integer goods_id;
    public String goods_img;
    public String goods_name;
    public DGroupon groupon;
    public Float market_price; // String Float
    public String promotion_id; // Int
    public Float sell_price; // String Float
    public Integer store_nums;
    /**
     * Primitive longs default to 0 when unset, while the boxed fields default to null.
     */
    public long view_look;
    public long view_price;
}
