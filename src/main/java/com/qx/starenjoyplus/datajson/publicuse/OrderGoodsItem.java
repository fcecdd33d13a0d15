/*
 * Holds one goods line within an order. Its ids and promotion_price are strings, unlike the int
 * and float forms used in GoodsItem.
 */
package com.qx.starenjoyplus.datajson.publicuse;

import com.qx.starenjoyplus.datajson.v2.DGroupon;

public class OrderGoodsItem {
	public String product_id;
	/**
	 * promotion_id starts non-null through its initializer; the explicit 0 on sell_price equals
	 * the int default.
	 */
	public String promotion_id = "";
	public String goods_id;
	public String goods_name;
	public String goods_img;
	public int sell_price = 0;
	public float goods_price;
	public int goods_nums;
	public String promotion_price;
	
	public DGroupon groupon;
}
