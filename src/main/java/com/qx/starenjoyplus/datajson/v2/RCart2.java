/*
 * RspBase response whose Data pairs the cart's CartItem list with a list of DRecommend goods.
 */
package com.qx.starenjoyplus.datajson.v2;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.CartItem;

import java.util.List;

public class RCart2 extends RspBase {
    public Data data;

    public static class Data {
        public List<CartItem> cart;
        public List<DRecommend> recommend;
    }
}
