/*
 * Profile of one group-buy member: id, name, avatar, sex, birthday and invite code.
 */
package com.qx.starenjoyplus.datajson.v2;

public class DGrouponUserInfoItem {
    public String birthday;
    public String head_ico;
    public String invite_code;
    public Integer sex;
    public Integer userid;
    public String username;
}
