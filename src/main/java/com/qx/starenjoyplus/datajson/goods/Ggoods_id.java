/*
 * Wraps a single GoodsDetail record, the full view of one goods entry.
 */
package com.qx.starenjoyplus.datajson.goods;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.GoodsDetail;

public class Ggoods_id extends RspBase {
    public GoodsDetail      data;
    
}
