/*
 * Holds one ranking entry: user id, nickname, avatar and a point total.
 */
package com.qx.starenjoyplus.datajson.publicuse;

/**邀请好友榜*/
public class InvitedTopPerson {
    public int user_id;
    public String nick_name;
    public String head_ico;
    public int total_point;

}
