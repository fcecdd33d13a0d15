/*
 * Holds one purchasable variant of a goods entry, with its spec, stock and prices.
 */
package com.qx.starenjoyplus.datajson.publicuse;

public class GoodsProductItem {
	/** 产品ID */
	public int product_id;
	/** 产品规格 */
	public String product_spec;
	public int store_nums;
	public float sell_price;
	/** 门市价 */
	public float market_price;
}
