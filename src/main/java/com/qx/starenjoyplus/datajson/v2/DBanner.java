/*
 * Banner entry with image, name, title, an Integer type and a linked goods id.
 */
package com.qx.starenjoyplus.datajson.v2;

public class DBanner {
    public String goods_id; // Int
    public String id;
    public String img;
    public String name;
    public String title;
    public Integer type;
}
