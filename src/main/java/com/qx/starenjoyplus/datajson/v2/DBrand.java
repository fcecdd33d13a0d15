/*
 * Brand record holding its numeric id, name and thumbnail.
 */
package com.qx.starenjoyplus.datajson.v2;

public class DBrand {
    public Integer brand_id;
    public String brand_name;
    public String brand_thumb;
}
