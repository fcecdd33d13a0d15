/*
 * RspBase response for point details, with the point record list, the user's current points and
 * the deduction standard all inside Data.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.PointItem;

import java.util.List;

/**积分明细*/
public class Point extends RspBase {
    public Data data;

    public static class Data {
        /**积分明细*/
        public List<PointItem> point_list;
        /**用户积分*/
        public int point;
        /**积分抵扣标准*/
        public int standard;
    }
}
