/*
 * When a selectable coupon row is tapped, it checks that the coupon applies and stores it as the
 * shared couponSelection's selectedCoupon. It then pops the coupon list so the caller can read
 * that choice.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.datajson.publicuse.CouponItem;

import app.common.ToastUtil;

class CouponClickListener implements View.OnClickListener {
	final View view;
	final CouponCheckableViewHolder holder;
	final FragmentMyCoupon fragment;
	CouponClickListener(CouponCheckableViewHolder holder, FragmentMyCoupon fragment, View view) {
		this.holder = holder;
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		boolean canUse = false;
		CouponItem coupon = (CouponItem)view.getTag();
		// Type 1 always applies. Type 0 needs goodsAmount of at least start_money, so 80 against
		// 100 only shows a toast. Other types do nothing.
		if (coupon.type == 1)
			canUse = true;
		else if (coupon.type == 0) {
			if (holder.fragment.couponSelection.goodsAmount < coupon.start_money) {
				ToastUtil.show("不可使用该优惠券，商品未满" + PriceFormatter.format(coupon.start_money) + "元");
			}
			else
				canUse = true;
		}
		if (canUse) {
			holder.fragment.couponSelection.selectedCoupon = coupon;
			holder.fragment.getContext().popTopFragment(holder.fragment);
		}
	}

}
