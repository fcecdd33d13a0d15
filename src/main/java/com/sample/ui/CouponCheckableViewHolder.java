/*
 * Coupon row holder that adds a check icon to the base coupon views and attaches a
 * CouponClickListener to the row's check-use area.
 */
package com.sample.ui;

import android.view.View;
import android.widget.ImageView;

import com.qx.starenjoyplus.R;

class CouponCheckableViewHolder extends CouponViewHolder {
    final FragmentMyCoupon fragment;
    ImageView checkUse;

    public CouponCheckableViewHolder(FragmentMyCoupon fragment, View itemView) {
        super(fragment, itemView);
        this.fragment = fragment;
        this.checkUse = (ImageView) itemView.findViewById(R.id.iv_checkuse);
        itemView.findViewById(R.id.ll_checkuse).setOnClickListener(
                new CouponClickListener(this, fragment, itemView));
    }
}
