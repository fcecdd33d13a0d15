/*
 * RspBase response for a user's performance: current points, total spending kept as a String, and
 * the invited users with their mobile and time.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;

import java.util.List;

/**玩家业绩*/
public class Achievement extends RspBase {
    public Data data;

    public static class Data {
        /**当前积分*/
        public int point;
        /**累计消费*/
        public String total;
        /**邀请的用户*/
        public List<Persons> persons;
    }

    public static class Persons {
        /**手机*/
        public String mobile;
        /**时间*/
        public String datetime;
    }
}
