package com.qx.starenjoyplus.datajson.publicuse;

/**
 * Money amounts here are ints, while cart and order prices are floats; convert before comparing.
 */
public class CouponItem {
	/** 优惠券ID */
	public int id;
	
	/** 优惠券类型 */ 
	public int type;
	
	/** 开始时间 */
	public String start_time;
	
	/** 结束时间 */
	public String end_time;
	
	/** 优惠金额 */
	public int less_money;
	
	/** 满多少金额开始 */
	public int start_money;
	
	/** 是否可用 */
	public boolean avaliable;
	
	/** 免邮额度 */
	public int deduction_freight;
	
	/** 是否已使用 */
	public int is_use;
	
	/** 是否可以叠加使用 */
	public int plus_use;
	
	public int expire;
	
	public String create_time;
}
