/*
 * RspBase response whose data field carries the GoodsItem list of a search.
 */
package com.qx.starenjoyplus.datajson.v2;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;

import java.util.List;

public class RGoodsSearch extends RspBase {

    public List<GoodsItem> data;

}
