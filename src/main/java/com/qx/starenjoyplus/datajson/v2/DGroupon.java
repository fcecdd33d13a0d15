/*
 * Group-buy offer with goods link, prices, group size, stock, start, end and server times, and the
 * current user's group state.
 */
package com.qx.starenjoyplus.datajson.v2;

public class DGroupon {
    public String create_time;
    public Float discount_price; // String Float
    public String end_time;
    public String goods_id; // Int
    public Integer groupon_count;
    public Float groupon_price;
    public String id;
    public String img;
    public String keywords;
    public String name;
    public Float sell_price; // String Float
    public String server_time;
    public Integer sort;
    public String start_time;
    public Integer store_nums;
    public String title;
    /**
     * userinfo holds the owner, the joined members and the status of this group.
     */
    public DGrouponUserInfo userinfo;
}
