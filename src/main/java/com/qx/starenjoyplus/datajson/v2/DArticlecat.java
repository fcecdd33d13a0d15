/*
 * Article category with its id and name, both kept as Strings.
 */
package com.qx.starenjoyplus.datajson.v2;

public class DArticlecat {
    public String cat_id; // Int
    public String cat_name;
}
