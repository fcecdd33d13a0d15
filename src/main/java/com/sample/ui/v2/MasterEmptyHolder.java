/*
 * Empty-page row for the master homepage. Its height is the screen height minus the p360
 * dimension, truncated to int. The button is hidden, and the icon and message depend on the
 * selected tab.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;

class MasterEmptyHolder extends RecyclerView.ViewHolder {
	// class members
	ImageView emptyImage;
	TextView emptyContent;

	// ---------------------------------------------

	final FragmentMasterHomepage homepage;

	public MasterEmptyHolder(FragmentMasterHomepage homepage, View view) {
		super(view);
		this.homepage = homepage;
		// align the empty page vertically
		view.getLayoutParams().height = (int) (ThisApplication.screenHeight
				- homepage.getResources().getDimension(
						R.dimen.p360));
		emptyImage = (ImageView) view.findViewById(R.id.img_empty);
		emptyContent = (TextView) view.findViewById(R.id.tv_empty_content);
		// hide the button
		view.findViewById(R.id.tv_empty_btn).setVisibility(View.GONE);
	}

	// ------------------------------------------------

	void bind() {
		// Tab 0 shows the no-dynamic icon and message; any other tab index shows the no-collection
		// ones.
		if (homepage.tabIndex == 0) {
			emptyImage.setImageResource(R.drawable.emptyicon_comment_interact);
			emptyContent.setText(homepage
					.getString(R.string.master_no_dynamic));
		} else {
			emptyImage.setImageResource(R.drawable.emptyicon_wishorder);
			emptyContent.setText(homepage
					.getString(R.string.master_no_collection));
		}
	}
}
