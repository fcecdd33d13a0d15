/*
 * Holds the views of one coupon row, looked up once when the holder is created. applyTextColor
 * switches the coupon type and usage-limit text between two font colors. CouponCheckableViewHolder
 * extends this holder and reuses these views.
 */
package com.sample.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class CouponViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
	final FragmentMyCoupon fragment;
	RelativeLayout display;
	TextView price;
	TextView limitedUsing;
	TextView limitedDate;
	TextView couponType;
	ImageView seal;
	

	public CouponViewHolder(FragmentMyCoupon fragment, View itemView) {
		super(itemView);
		this.fragment = fragment;
		display = (RelativeLayout) itemView
				.findViewById(R.id.rl_coupon_display);
		price = (TextView) itemView.findViewById(R.id.tv_price);
		limitedUsing = (TextView) itemView.findViewById(R.id.tv_limitedusing);
		limitedDate = (TextView) itemView.findViewById(R.id.tv_limiteddate);
		couponType = (TextView) itemView.findViewById(R.id.tv_coupon_type);
		seal = (ImageView) itemView.findViewById(R.id.img_seal);	
		
	}

	/**
	 * When enabled is true, font_33 is used, and font_99 otherwise. Only couponType and
	 * limitedUsing change; the price and date colors are left as they are.
	 */
	void applyTextColor(boolean enabled) {
		if (enabled) {
			couponType.setTextColor(fragment.getResources().getColor(R.color.font_33));
			limitedUsing.setTextColor(fragment.getResources().getColor(R.color.font_33));
		} else {
			couponType.setTextColor(fragment.getResources().getColor(R.color.font_99));
			limitedUsing.setTextColor(fragment.getResources().getColor(R.color.font_99));
		}
	}
}
