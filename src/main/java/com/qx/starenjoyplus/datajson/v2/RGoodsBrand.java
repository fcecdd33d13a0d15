/*
 * RspBase response whose Data holds three DBrand lists: brand, hot and recomemnt.
 */
package com.qx.starenjoyplus.datajson.v2;

import com.qx.starenjoyplus.datajson.RspBase;

import java.util.List;

public class RGoodsBrand extends RspBase {
    public Data data;

    public static class Data {
        public List<DBrand> brand;
        public List<DBrand> hot;
        public List<DBrand> recomemnt;
    }
}
