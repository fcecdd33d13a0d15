/*
 * A GoodsItem with an extra int id alongside the inherited goods_id.
 */
package com.qx.starenjoyplus.datajson.publicuse;

public class WishOrderItem extends GoodsItem {
	/** type2的商品和一个商品表是1对多的关系，该字段在 type2商品详情中存在 */
	public int id;
}
