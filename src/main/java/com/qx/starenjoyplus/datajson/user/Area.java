/*
 * Area data, not an RspBase subclass, holding a last_time string and one Areas record with id,
 * name, parent id and sort.
 */
package com.qx.starenjoyplus.datajson.user;

/**地区列表*/
public class Area {
    public String last_time;
    public Areas areas;

    public static class Areas {
        /**地区id*/
        public int area_id;
        /**地区名*/
        public String area_name;
        /**父级id*/
        public int parent_id;
        /**排序*/
        public int sort;
    }
}
