/*
 * Wraps a list of GoodsItem summaries beside the inherited code and message.
 */
package com.qx.starenjoyplus.datajson.goods;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;

import java.util.List;

public class G0 extends RspBase {
    public List<GoodsItem> data;
}
