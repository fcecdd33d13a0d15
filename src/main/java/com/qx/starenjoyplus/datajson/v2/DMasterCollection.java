/*
 * Collection entry for a product with link, image, name, prices kept as Strings, a promotion id,
 * an optional DGroupon and an Integer type.
 */
package com.qx.starenjoyplus.datajson.v2;

public class DMasterCollection {
    public String good_url;
    public Integer goods_id;        //3代表组团的id    4促销活动
    public String goods_img;
    public String goods_name;
    public DGroupon groupon;
    public String market_price; // Float
    public Integer promotion_id;
    public String promotion_price; // Float
    public String sell_price; // Float
    public Integer type;              //1精选，2特价，3组团，4活动信息
}
