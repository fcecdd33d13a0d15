/*
 * Builds the billboard's empty-list row. It stretches the row to the RecyclerView's current height
 * so it fills the list, and fills the image, message and button with the wish-list empty content.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class EmptyViewHolder extends RecyclerView.ViewHolder {

	final FragmentBillboard billboard;

	public EmptyViewHolder(FragmentBillboard billboard, View v) {
		super(v);
		this.billboard = billboard;
		// This uses the RecyclerView's height at creation time, which is 0 if the list has not
		// been laid out yet.
		v.getLayoutParams().height = billboard.recyclerView
				.getHeight();

		ImageView imgEmpty = (ImageView) v
				.findViewById(R.id.img_empty);
		imgEmpty.setImageResource(R.drawable.emptyicon_wishorder);
		TextView tvEmptyContent = (TextView) v
				.findViewById(R.id.tv_empty_content);
		tvEmptyContent.setText(billboard.getString(R.string.empty_wishorder));
		TextView emptyButton = (TextView) v
				.findViewById(R.id.tv_empty_btn);
		emptyButton.setText(billboard.getString(R.string.empty_wishorder_bt));
		emptyButton.setOnClickListener(new EmptyButtonClickListener(this, billboard));
	}

}
