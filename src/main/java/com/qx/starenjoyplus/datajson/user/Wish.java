/*
 * RspBase response whose data field lists WishOrderItem entries for the wish wall.
 */
package com.qx.starenjoyplus.datajson.user;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.WishOrderItem;

import java.util.List;

/**许愿墙列表*/
public class Wish extends RspBase {
    public List<WishOrderItem> data;
}
