package com.qx.starenjoyplus.datajson.v2;

public class DRecommend {
    public Integer goods_id;
    public String goods_img;
    public String goods_name;
    public DGroupon groupon;
    public Float market_price; // String Float
    public Integer promotion_id;
    public Float promotion_price; // String Float
    public Float sell_price; // String Float
    /**
     * Same type codes as DMasterCollection.type, but prices here are Float.
     */
    public Integer type;    //1精选    2特价    3组团   4活动信息
}
