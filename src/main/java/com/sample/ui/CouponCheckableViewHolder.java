package com.sample.ui;

import android.view.View;
import android.widget.ImageView;

import com.qx.starenjoyplus.R;

class CouponCheckableViewHolder extends CouponViewHolder {
    final FragmentMyCoupon fragment;
    ImageView checkUse;

    public CouponCheckableViewHolder(FragmentMyCoupon coupon, View itemView) {
        super(coupon, itemView);
        this.fragment = coupon;
        this.checkUse = (ImageView) itemView.findViewById(R.id.iv_checkuse);
        itemView.findViewById(R.id.ll_checkuse).setOnClickListener(
                new CouponClickListener(this, coupon, itemView));
    }
}
