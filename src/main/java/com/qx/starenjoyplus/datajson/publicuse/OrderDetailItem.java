/*
 * Extends the order list entry with recipient, tracking and address fields, plus the amounts taken
 * off by coupon and by points.
 */
package com.qx.starenjoyplus.datajson.publicuse;

public class OrderDetailItem extends OrderListItem {
	public String accept_name;
	public String tracking_no;
	public String address;
	public String mobile;
	public String province;
	public String city;
	public String area;
	public float less_money_by_coupon;
	public float less_money_by_point;
}
