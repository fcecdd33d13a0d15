/*
 * Holds the coupons, the chosen coupon, freight and goods amount shared with the coupon picker.
 */
package com.sample.ui;

import com.qx.starenjoyplus.datajson.publicuse.CouponItem;

import java.util.ArrayList;

public class CouponSelection {
	ArrayList<CouponItem> coupons;
	CouponItem selectedCoupon;
	float freight;// 运费
	float goodsAmount;// 商品金额
	
	public CouponSelection() {
		
	}
};
