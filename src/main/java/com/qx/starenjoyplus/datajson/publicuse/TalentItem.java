/*
 * Holds one talent's profile: id and talent_id, name, head image, slogan, the int follows and
 * follow_me values, and country. H0.Data carries one of these.
 */
package com.qx.starenjoyplus.datajson.publicuse;

public class TalentItem {
                         public int     id;
                         public int     talent_id;
                         public String  talent_name;
                         public String  head_img;
                         public String  slogan;
                         public int     follows;
                         public int     follow_me;
                         public String  country;
}
