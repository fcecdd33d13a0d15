/*
 * Sets up a placeholder row for the coupon list. It shows the coupon empty icon and the
 * empty-coupon text, and hides the action button.
 */
package com.sample.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class CouponEmptyViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
	final FragmentMyCoupon fragment;

	public CouponEmptyViewHolder(FragmentMyCoupon fragment,
			View itemView) {
		super(itemView);
		this.fragment = fragment;
		// The row height is set to the list's current height so the placeholder fills the visible
		// list; before the list is laid out, that height is 0.
		itemView.getLayoutParams().height = fragment.listView.getHeight();
		ImageView imgEmpty = (ImageView) itemView
				.findViewById(R.id.img_empty);
		imgEmpty.setImageResource(R.drawable.emptyicon_coupon);
		TextView tvContent = (TextView) itemView
				.findViewById(R.id.tv_empty_content);
		tvContent.setText(fragment.getString(R.string.empty_coupon));
		View button = itemView.findViewById(R.id.tv_empty_btn);
		button.setVisibility(View.GONE);
	}
}
