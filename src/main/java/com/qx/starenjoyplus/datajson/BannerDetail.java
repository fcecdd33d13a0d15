/*
 * Holds one banner's id, title and image together with the GoodsItem entries listed under it.
 */
package com.qx.starenjoyplus.datajson;

import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;

import java.util.List;

public class BannerDetail extends RspBase {
    public Data data;

    public static class Data {
        public int id;
        public String title;
        public String img;

        public List<GoodsItem> goods_list;
    }
}
