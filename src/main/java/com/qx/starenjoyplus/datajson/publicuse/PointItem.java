/*
 * Holds one points entry: a time string, an int amount and a text explanation.
 */
package com.qx.starenjoyplus.datajson.publicuse;

public class PointItem {
	public String datetime;
	public int value;
	/** 介绍：订单消费加了多少积分； 赠送达人消费了多少积分； 系统赠送的； */
	public String intro;
}
