/*
 * Talent profile using primitive ints, so missing counts and ids read 0 rather than null.
 */
package com.qx.starenjoyplus.datajson.v2;

public class DTalent {
    public String country;
    public int follow_me;
    public int follows;                 // Int
    public String head_img;
    public int id;
    public String slogan;
    public int talent_id;
    public String talent_name;
}
