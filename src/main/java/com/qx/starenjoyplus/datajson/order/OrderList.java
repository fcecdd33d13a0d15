/*
 * Wraps a list of OrderListItem entries beside the inherited code and message.
 */
package com.qx.starenjoyplus.datajson.order;

import com.qx.starenjoyplus.datajson.RspBase;
import com.qx.starenjoyplus.datajson.publicuse.OrderListItem;

import java.util.List;

public class OrderList extends RspBase {
	public List<OrderListItem> data;
}
